package callbacks;

import androidx.appcompat.widget.ActionMenuView;

import fontprovider.FontResult;

import typeface.StyleExtractor;

/** variant 3: reads the style of FontResults for selectBestMatch; otherwise it holds target for its reader. */
public class CallbackHolder implements ActionMenuView.OnMenuItemClickListener, StyleExtractor {
    public final int variant;
    public final Object target;

    public CallbackHolder(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontResult) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontResult) font).italic;
    }
}
