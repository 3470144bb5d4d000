// Stands in for Google Play services' Feature: an API feature a call needs from the service.
package gmsfeatures;

public final class Feature {
}
