package app.home.callbacks;

import com.elranex.android.home.model.Menu;

public interface HomeMenuClickHandler {
    void onMenuClick(Menu menu);
}
