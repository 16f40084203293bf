/*
 * Stacks a toolbar above screen content in a vertical layout, taking the toolbar either as a ready
 * view or as a layout to inflate.
 */
package overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * A vertical layout with a toolbar on top; the content is added below it.
 */
public class ToolbarOverlay extends LinearLayout {
    private final int toolbarId;

    public ToolbarOverlay(Context context, View toolbar, int toolbarId) {
        super(context);
        this.toolbarId = toolbarId;
        setOrientation(VERTICAL);
        addView(toolbar);
    }

    public ToolbarOverlay(Context context, int toolbarLayout, int toolbarId) {
        super(context);
        this.toolbarId = toolbarId;
        setOrientation(VERTICAL);
        // Inflates straight into this layout, so the toolbar becomes the first child.
        LayoutInflater.from(context).inflate(toolbarLayout, this, true);
    }

    /**
     * The toolbar found by the id given at construction, or null when there is none.
     */
    public final Toolbar getToolbar() {
        // Searches the whole tree on each call, content included; the toolbar was added first, so
        // it is found before any view below it with the same id.
        return findViewById(toolbarId);
    }
}
