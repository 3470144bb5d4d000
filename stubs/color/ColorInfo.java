// Stands in for a library's colour value (renamed ColorInfo), written out as its text.
package color;

public class ColorInfo {
}
