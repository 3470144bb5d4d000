// Stand-in for androidx.databinding.DataBindingComponent (minified name).
package s0;

public interface b_2 {
}
