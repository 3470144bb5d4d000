/*
 * An empty ViewModel with no state or methods.
 */
package com.elranex.android.offline.ui.importantlinks;

import androidx.lifecycle.ViewModel;

public class ImportantLinksViewModel extends ViewModel {

}
