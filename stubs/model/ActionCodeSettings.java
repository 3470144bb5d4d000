// Stands in for Firebase Auth's ActionCodeSettings (nothing here builds or reads one).
package model;

public final class ActionCodeSettings {
}
