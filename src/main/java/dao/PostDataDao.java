/*
 * Caches feed posts and reads them for a master, main and sub category in autoid order. It updates
 * the like, pin and json fields of one post by id.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.PostDataTable;

import java.util.List;

/**
 * The cached feed posts (PostDataTable). parentId holds the master category, masterCat the main
 * category and sub_cat_id the sub category.
 */
public class PostDataDao {
    private final RoomDatabase database;

    public PostDataDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(PostDataTable post) {
        database.insert(post);
    }

    /**
     * Matches a post type within a sub category, across all master and main categories.
     */
    public boolean exists(String postType, String subCatId) {
        return database.exists("SELECT * FROM PostDataTable WHERE post_type = ? AND sub_cat_id = ?", postType, subCatId);
    }

    public boolean containsPost(String id) {
        return database.exists("SELECT * FROM PostDataTable WHERE id = ?", id);
    }

    public List<PostDataTable> getPosts(String masterCat, String mainCat, String subCat) {
        // The masterCat parameter is bound to the parentId column and mainCat to the masterCat
        // column, following the column meanings given above. Ascending autoid sets the list order.
        return database.list(PostDataTable.class, "SELECT * FROM PostDataTable WHERE parentId = ? AND masterCat = ? AND sub_cat_id = ? ORDER BY autoid", masterCat, mainCat, subCat);
    }

    public List<PostDataTable> getPostsByType(String masterCat, String mainCat, String subCat, String postType) {
        return database.list(PostDataTable.class, "SELECT * FROM PostDataTable WHERE parentId = ? AND masterCat = ? AND sub_cat_id = ? AND post_type = ? ORDER BY autoid", masterCat, mainCat, subCat, postType);
    }

    /**
     * Writes both values as given. The total is not recalculated here.
     */
    public void updateLikes(String id, String myLike, String totalLikes) {
        database.execute("UPDATE PostDataTable SET my_like = ?, total_likes = ? WHERE id = ?", myLike, totalLikes, id);
    }

    public void updatePinned(String id, String myPinned) {
        database.execute("UPDATE PostDataTable SET my_pinned = ? WHERE id = ?", myPinned, id);
    }

    /**
     * Takes myLike before id, while updatePinned takes id first. total_likes is left unchanged.
     */
    public void setPostStatus(String myLike, String id) {
        database.execute("UPDATE PostDataTable SET my_like = ? WHERE id = ?", myLike, id);
    }

    public void saveJson(String id, String json) {
        database.execute("UPDATE PostDataTable SET json = ? WHERE id = ?", json, id);
    }

    public void deleteAll() {
        // Empties the cache for every category.
        database.execute("DELETE FROM PostDataTable");
    }
}
