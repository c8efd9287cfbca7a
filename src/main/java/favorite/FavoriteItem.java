package favorite;

/** A favourite text, as stored in table favorite. */
public class FavoriteItem {
    public final String postDetails;

    public FavoriteItem(String postDetails) {
        this.postDetails = postDetails;
    }
}
