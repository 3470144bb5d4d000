// Stand-in for androidx.appcompat.view.menu.MenuBuilder (minified name), the menu a list dialog fills.
package androidx.appcompat.view.menu;

public class e_2 {
}
