/*
 * Binds a list of items to item_content rows: each row's title comes from a ContentGroup, a
 * CategoryItem or an HTML string, picked by type, and the delete control shows only for type 2.
 * Clicks on the row and on its delete control both reach the one listener with the row's position,
 * so the listener tells them apart by the clicked view's id.
 */
package adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import list.ItemClickListener;

import model.CategoryItem;
import model.ContentGroup;

import tard.aljin.wasswass.R;

/** type: 1 HTML texts, 2 favourite texts with a delete control, 3 groups, 4 categories. */
public class ContentAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList items;
    private final int type;
    /**
     * Read when a row is clicked, not when it is bound, so setting it after binding still takes
     * effect.
     */
    private ItemClickListener listener;

    public ContentAdapter(Context context, ArrayList items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_content, parent, false);
    }

    @Override
    public void onBindView(View view, int position) {
        Object item = items.get(position);
        // Types 1 and 2, and any other value but 3 and 4, take the HTML branch, so items must then
        // be Strings.
        CharSequence text = type == 3 ? ((ContentGroup) item).title
                : type == 4 ? ((CategoryItem) item).title
                : Html.fromHtml((String) item, Html.FROM_HTML_MODE_LEGACY);
        ((TextView) view.findViewById(R.id.title)).setText(text);
        View delete = view.findViewById(R.id.btn_delete);
        delete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The position is fixed when the row is bound; a rebind makes a new listener with the new
        // position.
        View.OnClickListener click = v -> listener.onItemClick(v, position);
        view.setOnClickListener(click);
        delete.setOnClickListener(click);
    }
}
