// Stands in for PowerMenu's OnMenuItemClickListener (minified b: onItemClick).
package zk;

public interface h_2<T> {
    void b(int position, T item);
}
