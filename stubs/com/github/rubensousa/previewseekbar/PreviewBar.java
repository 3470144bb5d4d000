// Stand-in for the preview seek bar library's PreviewBar: the switch for a time bar's scrubbing preview.
package com.github.rubensousa.previewseekbar;

public interface PreviewBar {
    void setPreviewEnabled(boolean enabled);
}
