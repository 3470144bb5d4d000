/*
 * Runnable that fully refreshes an adapter: a SelectionAdapter for kind 0, or otherwise the
 * adapter behind a CourseContentAdapter.VideoViewHolder. ClickDispatcher posts it with a delay on
 * the main looper.
 */
package app.ui.actions2;

import app.courses.click.CourseContentAdapter;

public final class OptionAClickListener implements Runnable {
    public final int kind;

    public final Object target;

    /**
     * target must fit kind, or run throws ClassCastException.
     */
    public OptionAClickListener(Object context, int listener, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((SelectionAdapter) this.target).notifyDataSetChanged();
                return;
            }
            default: {
                ((CourseContentAdapter.VideoViewHolder) this.target).adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
