// Stand-in for androidx.compose.ui.node.LayoutNode as the plain renderer draws it: one node of the composed tree and the Android View it shows as (column, row or box layouts, text, button, progress bar, switch, radio button, dialog), brought up to date by sync after each composition.
package compose;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.compose.foundation.selection.SelectableKt;

import arrangement.ColumnMeasurePolicy;
import arrangement.RowMeasurePolicy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.CombinedModifier;
import ui.Modifier;

public final class ViewNode {
    public static final int LAYOUT = 0, TEXT = 1, BUTTON = 2, PROGRESS = 3, SWITCH = 4, RADIO = 5, DIALOG = 6;

    public final int kind;
    public final ArrayList<ViewNode> children = new ArrayList<>();
    public Object policy;
    public Modifier modifier;
    public String text;
    // packed Compose Color and TextUnit; 0 when not given
    public long color, fontSize;
    public boolean checked, enabled = true;
    public Function0 onClick, progress, onDismiss;
    public Function1 onCheckedChange;
    public View view, outer;
    Dialog dialog;
    int layout = -1;
    float[] padding;
    boolean fillWidth;
    float weight;

    public ViewNode(int kind) {
        this.kind = kind;
    }

    private static int px(Context ctx, float dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    private static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** The texts of this node and of the nodes under it. */
    public String texts() {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        for (ViewNode c : children) {
            String t = c.texts();
            sb.append(sb.length() > 0 && t.length() > 0 ? " " : "").append(t);
        }
        return sb.toString();
    }

    private View make(Context ctx) {
        switch (kind) {
            case TEXT:
                return new TextView(ctx);
            case BUTTON: {
                Button button = new Button(ctx);
                button.setAllCaps(false);
                return button;
            }
            case PROGRESS: {
                ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
                bar.setIndeterminate(false);
                bar.setMax(1000);
                return bar;
            }
            case SWITCH:
                return new Switch(ctx);
            case RADIO:
                return new RadioButton(ctx);
            default:
                if (layout == 0) {
                    return new FrameLayout(ctx);
                }
                LinearLayout ll = new LinearLayout(ctx);
                ll.setOrientation(layout == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                return ll;
        }
    }

    /** Brings the View up to date with this node; the children are synced already. */
    public void sync(Context ctx) {
        // A measure policy other than the row and column ones is never run here: the node becomes
        // a FrameLayout, unlike Compose, which measures and places the children through the node's
        // policy.
        int want = kind == DIALOG ? 2 : policy instanceof RowMeasurePolicy ? 1 : policy instanceof ColumnMeasurePolicy ? 2 : 0;
        padding = new float[4];
        fillWidth = false;
        weight = 0;
        Function0 click = null;
        boolean scroll = false;
        Integer background = null;
        ArrayList<Modifier> elements = new ArrayList<>();
        flatten(modifier, elements);
        // Modifier elements of any type not matched below are ignored in this stub, unlike
        // Compose, which applies every element of the modifier chain.
        for (Modifier m : elements) {
            if (m instanceof androidx.compose.foundation.layout.b_2) {
                androidx.compose.foundation.layout.b_2 p = (androidx.compose.foundation.layout.b_2) m;
                padding[0] += p.start;
                padding[1] += p.top;
                padding[2] += p.end;
                padding[3] += p.bottom;
            } else if (m instanceof androidx.compose.foundation.layout.c_2) {
                fillWidth = true;
            } else if (m instanceof arrangement.RowScopeDefaults) {
                weight = 1;
            } else if (m instanceof BackgroundElement) {
                background = argb(((BackgroundElement) m).color);
            } else if (m instanceof ClickableElement) {
                click = ((ClickableElement) m).enabled ? ((ClickableElement) m).onClick : null;
            } else if (m instanceof SelectableKt) {
                click = ((SelectableKt) m).onClick;
            } else if (m instanceof ScrollingLayoutElement) {
                scroll = true;
            }
        }
        if (view == null || want != layout) {
            layout = want;
            view = make(ctx);
            outer = view;
        }
        if (scroll && !(outer instanceof ScrollView)) {
            outer = new ScrollView(ctx);
            ((ScrollView) outer).addView(view);
        }
        view.setPadding(px(ctx, padding[0]), px(ctx, padding[1]), px(ctx, padding[2]), px(ctx, padding[3]));
        if (background != null) {
            outer.setBackgroundColor(background);
        }
        if (onClick != null) {
            click = onClick;
        }
        if (click != null) {
            Function0 action = click;
            view.setOnClickListener(v -> action.invoke());
        }
        view.setEnabled(enabled);
        switch (kind) {
            case TEXT: {
                TextView tv = (TextView) view;
                tv.setText(text);
                if (color != 0) {
                    tv.setTextColor(argb(color));
                }
                if (fontSize != 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
                }
                return;
            }
            case BUTTON:
                ((Button) view).setText(texts());
                return;
            case PROGRESS:
                ((ProgressBar) view).setProgress(Math.round(((Number) progress.invoke()).floatValue() * 1000));
                return;
            case SWITCH:
            case RADIO: {
                CompoundButton b = (CompoundButton) view;
                b.setOnCheckedChangeListener(null);
                b.setChecked(checked);
                // Controlled as in Compose: a click reports the new value and the shown value follows the state.
                Function1 change = onCheckedChange;
                b.setOnCheckedChangeListener((v, isChecked) -> {
                    v.setChecked(checked);
                    if (change != null) {
                        change.invoke(isChecked);
                    }
                });
                return;
            }
            default:
        }
        ViewGroup group = (ViewGroup) view;
        boolean row = layout == 1;
        float spacing = policy instanceof RowMeasurePolicy ? ((RowMeasurePolicy) policy).arrangement.spacing
                : policy instanceof ColumnMeasurePolicy ? ((ColumnMeasurePolicy) policy).arrangement.spacing : 0;
        if (row && ((RowMeasurePolicy) policy).alignment.bias == 0) {
            ((LinearLayout) view).setGravity(Gravity.CENTER_VERTICAL);
        }
        int i = 0;
        for (ViewNode c : children) {
            if (c.kind == DIALOG) {
                continue;
            }
            if (group.getChildAt(i) != c.outer) {
                if (c.outer.getParent() != null) {
                    ((ViewGroup) c.outer.getParent()).removeView(c.outer);
                }
                group.addView(c.outer, i);
            }
            int w = c.fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : row && c.weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            ViewGroup.MarginLayoutParams lp = layout == 0 ? new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT, c.weight);
            if (i > 0 && row) {
                lp.leftMargin = px(ctx, spacing);
            } else if (i > 0) {
                lp.topMargin = px(ctx, spacing);
            }
            c.outer.setLayoutParams(lp);
            // as in Compose, a row with a weighted child takes the whole width
            fillWidth |= row && c.weight > 0;
            i++;
        }
        while (group.getChildCount() > i) {
            group.removeViewAt(i);
        }
        if (kind == DIALOG && dialog == null) {
            dialog = new Dialog(ctx);
            dialog.setContentView(outer);
            Function0 dismiss = onDismiss;
            dialog.setOnCancelListener(d -> dismiss.invoke());
            dialog.show();
        }
    }

    private static void flatten(Modifier m, ArrayList<Modifier> out) {
        if (m instanceof CombinedModifier) {
            flatten(((CombinedModifier) m).outer, out);
            flatten(((CombinedModifier) m).inner, out);
        } else if (m != null) {
            out.add(m);
        }
    }

    /** The node left the composition. */
    public void dispose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
