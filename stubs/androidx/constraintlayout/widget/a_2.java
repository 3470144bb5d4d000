// Stand-in for androidx.constraintlayout.widget.ConstraintAttribute (minified name), the custom
// attribute a motion Key carries.
package androidx.constraintlayout.widget;

public class a_2 {
}
