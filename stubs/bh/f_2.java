// Stand-in for an SDK's context-bound handler (minified as bh.f_2): two steps run on a context.
package bh;

import android.content.Context;

public interface f_2 {
    void b(Context context);

    void d(Context context);
}
