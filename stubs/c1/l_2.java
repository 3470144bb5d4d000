// Stand-in for androidx.lifecycle.Observer under its minified name.
package c1;

import androidx.lifecycle.Observer;

public interface l_2 extends Observer<Object> {
}
