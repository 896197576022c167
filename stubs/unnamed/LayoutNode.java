// Stand-in for Jetpack Compose's runtime/UI, written for this program: a layout node, shown as an
// Android View: column and row as LinearLayout, box as FrameLayout, a scrolling column (lazy
// list or verticalScroll) as a ScrollView, text as TextView, image and icon as ImageView, text
// field as EditText, spacer as a plain View. Click modifiers become click listeners, a box child's
// alignment its gravity.
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class LayoutNode {
    /** null for a layout node, else "text", "image", "field" or "spacer". */
    final String leaf;
    public MeasurePolicy measurePolicy;
    public LocalsMap locals;
    public int compositeKeyHash;
    public Modifier modifier = EmptyModifierChain.INSTANCE;
    // leaves
    public CharSequence text = "";
    public long color;
    public long fontSize;
    public int maxLines;
    public Painter painter;
    /** A decoded image shown instead of a painter (covers). */
    public android.graphics.Bitmap bitmap;
    public String contentDescription;
    public long tint;
    public String placeholder;
    public boolean singleLine;
    public Function1 onValueChange;

    final ArrayList<LayoutNode> children = new ArrayList<>();
    View view;
    ViewGroup container;
    private String viewKind;
    /** Set by sync: a child fills the width or height it is given. */
    private boolean childFillsWidth;
    private boolean childFillsHeight;
    private boolean settingText;

    public LayoutNode(String leaf) {
        this.leaf = leaf;
    }

    public View getView() {
        return view;
    }

    private String kind(ArrayList<Modifier> elements) {
        if (leaf != null) {
            return leaf;
        }
        String kind = measurePolicy != null ? measurePolicy.kind : "box";
        for (Modifier element : elements) {
            if (element instanceof Modifier.Scroll) {
                return ((Modifier.Scroll) element).vertical ? "lazyColumn" : "scrollRow";
            }
        }
        return kind;
    }

    private void create(Context context, String kind) {
        container = null;
        switch (kind) {
            case "text":
                view = new TextView(context);
                break;
            case "image":
                view = new ImageView(context);
                break;
            case "spacer":
                view = new View(context);
                break;
            case "field":
                EditText field = new EditText(context);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!settingText && onValueChange != null && !s.toString().equals(String.valueOf(text))) {
                            onValueChange.invoke(s.toString());
                        }
                    }
                });
                view = field;
                break;
            case "column":
            case "row":
                LinearLayout linear = new LinearLayout(context);
                linear.setOrientation(kind.equals("column") ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                view = linear;
                container = linear;
                break;
            case "lazyColumn":
            case "scrollRow":
                boolean vertical = kind.equals("lazyColumn");
                LinearLayout inner = new LinearLayout(context);
                inner.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                FrameLayout scroller = vertical ? new ScrollView(context) : new HorizontalScrollView(context);
                scroller.addView(inner, new FrameLayout.LayoutParams(vertical ? -1 : -2, vertical ? -2 : -1));
                view = scroller;
                container = inner;
                break;
            default:
                FrameLayout frame = new FrameLayout(context);
                view = frame;
                container = frame;
                break;
        }
        viewKind = kind;
    }

    /** Brings the View of this node and its children up to date and returns it. */
    View sync(Context context) {
        ArrayList<Modifier> elements = new ArrayList<>();
        modifier.collect(elements);
        String kind = kind(elements);
        if (view == null || !kind.equals(viewKind)) {
            create(context, kind);
        }
        float density = context.getResources().getDisplayMetrics().density;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (view instanceof EditText) {
                if (!textView.getText().toString().equals(String.valueOf(text))) {
                    settingText = true;
                    textView.setText(text);
                    ((EditText) view).setSelection(textView.getText().length());
                    settingText = false;
                }
                textView.setHint(placeholder);
                textView.setSingleLine(singleLine);
            } else if (!textView.getText().toString().equals(String.valueOf(text))) {
                textView.setText(text);
            }
            int argb = argb(color);
            if (argb != 0) {
                textView.setTextColor(argb);
            }
            // Only sp sizes are applied here: the upper half of the packed TextUnit must hold type
            // 1, and the lower half is read as the float size. Em and unspecified sizes leave the
            // TextView's own size, whereas Compose resolves em against the inherited font size.
            if ((fontSize >>> 32 & 0xFF) == 1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
            }
            if (maxLines > 0 && !(view instanceof EditText)) {
                textView.setMaxLines(maxLines);
            }
        }
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if (bitmap != null && bitmap != image.getTag()) {
                image.setImageBitmap(bitmap);
                image.setTag(bitmap);
            } else if (painter != null && !painter.equals(image.getTag())) {
                image.setImageResource(painter.resId);
                image.setTag(painter);
            }
            image.setContentDescription(contentDescription);
            int argb = argb(tint);
            if (argb != 0) {
                image.setColorFilter(argb, PorterDuff.Mode.SRC_IN);
            }
        }
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        boolean clickable = false;
        // A reused node may have lost its long click: the one set for an earlier modifier goes.
        view.setOnLongClickListener(null);
        // All padding elements are summed into the View's padding, and any background fills the
        // whole View, so the order of elements is lost. In Compose, padding(8.dp) before
        // background paints only inside the padding; here the background also covers those 8 dp.
        for (Modifier element : elements) {
            if (element instanceof Modifier.Padding) {
                Modifier.Padding padding = (Modifier.Padding) element;
                left += (int) (padding.start * density);
                top += (int) (padding.top * density);
                right += (int) (padding.end * density);
                bottom += (int) (padding.bottom * density);
            } else if (element instanceof Modifier.Click) {
                Modifier.Click click = (Modifier.Click) element;
                clickable = true;
                view.setOnClickListener(v -> {
                    if (click.enabled) {
                        click.onClick.invoke();
                    }
                });
                if (click.onLongClick != null) {
                    view.setOnLongClickListener(v -> {
                        click.onLongClick.invoke();
                        return true;
                    });
                }
            } else if (element instanceof Modifier.Background) {
                int argb = argb(((Modifier.Background) element).color);
                if (argb != 0) {
                    view.setBackgroundColor(argb);
                }
            }
        }
        if (!clickable) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        view.setPadding(left, top, right, bottom);
        childFillsWidth = false;
        childFillsHeight = false;
        // The cross-axis alignment of a column or row, and a box's alignment of its children.
        Object alignment = measurePolicy != null ? measurePolicy.alignment : null;
        int childGravity = alignment instanceof BoxAlignment ? gravity(((BoxAlignment) alignment).horizontalBias, ((BoxAlignment) alignment).verticalBias) : -1;
        if (view == container && view instanceof LinearLayout) {
            float bias = alignment instanceof HorizontalAlignment ? ((HorizontalAlignment) alignment).bias
                    : alignment instanceof HorizontalAlign ? ((HorizontalAlign) alignment).bias
                    : alignment instanceof VerticalAlignment ? ((VerticalAlignment) alignment).bias
                    : alignment instanceof VerticalAlign ? ((VerticalAlign) alignment).bias : -1f;
            int both = gravity(bias, bias);
            ((LinearLayout) view).setGravity(kind.equals("column") ? both & Gravity.HORIZONTAL_GRAVITY_MASK : both & Gravity.VERTICAL_GRAVITY_MASK);
        }
        if (container != null) {
            ArrayList<View> wanted = new ArrayList<>();
            for (LayoutNode child : children) {
                View childView = child.sync(context);
                ViewGroup.LayoutParams params = child.layoutParams(container, density);
                if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity == -1) {
                    ((FrameLayout.LayoutParams) params).gravity = childGravity;
                }
                childView.setLayoutParams(params);
                wanted.add(childView);
                // A child that fills (or takes a weight of) the room it is given makes a layout
                // without a size of its own as large as its own room, as in Compose; a scrolling
                // axis has no such bound.
                boolean weighted = params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0f;
                boolean vertical = container instanceof LinearLayout && ((LinearLayout) container).getOrientation() == LinearLayout.VERTICAL;
                childFillsWidth |= !viewKind.equals("scrollRow") && (params.width == -1 || weighted && !vertical);
                childFillsHeight |= !viewKind.equals("lazyColumn") && (params.height == -1 || weighted && vertical);
            }
            ComposeView.reconcile(container, wanted);
        }
        return view;
    }

    ViewGroup.LayoutParams layoutParams(ViewGroup parent, float density) {
        int width = childFillsWidth ? -1 : -2;
        int height = childFillsHeight ? -1 : -2;
        float weight = 0f;
        int gravity = -1;
        ArrayList<Modifier> elements = new ArrayList<>();
        modifier.collect(elements);
        for (Modifier element : elements) {
            if (element instanceof Modifier.Size) {
                Modifier.Size size = (Modifier.Size) element;
                // Any fill fraction above zero gives MATCH_PARENT, so fillMaxWidth(0.5f) takes the
                // full width here, where Compose takes half.
                if (size.fillWidth > 0f) {
                    width = -1;
                }
                if (size.fillHeight > 0f) {
                    height = -1;
                }
                if (!Float.isNaN(size.width)) {
                    width = (int) (size.width * density);
                }
                if (!Float.isNaN(size.height)) {
                    height = (int) (size.height * density);
                }
            } else if (element instanceof Modifier.Weight) {
                weight = ((Modifier.Weight) element).weight;
            } else if (element instanceof Modifier.Align) {
                Modifier.Align align = (Modifier.Align) element;
                gravity = gravity(align.horizontalBias, align.verticalBias);
            }
        }
        if (parent instanceof LinearLayout) {
            boolean vertical = ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL;
            if (weight > 0f) {
                if (vertical) {
                    height = 0;
                } else {
                    width = 0;
                }
            }
            return new LinearLayout.LayoutParams(width, height, weight);
        }
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    /** The View gravity of a pair of Compose alignment biases (-1 start or top, 0 centre, 1 end or bottom). */
    static int gravity(float horizontalBias, float verticalBias) {
        // Only the sign of a bias counts here. A bias of -0.5 gives START, while Compose places
        // the child a quarter of the free space from the start.
        return (horizontalBias < 0f ? Gravity.START : horizontalBias > 0f ? Gravity.END : Gravity.CENTER_HORIZONTAL)
                | (verticalBias < 0f ? Gravity.TOP : verticalBias > 0f ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }

    /** The ARGB of a packed sRGB Compose colour, or 0 when it is unspecified. */
    static int argb(long color) {
        // A packed sRGB colour keeps its ARGB in the upper 32 bits and colour space 0 in the low
        // six bits, so 0xFF2196F3 shifted left by 32 gives 0xFF2196F3 back. Colours in other
        // spaces give 0 and are not applied, where Compose would convert them. Transparent black,
        // which packs as 0, is skipped as well.
        if (color == 0L || (color & 0x3FL) != 0L) {
            return 0;
        }
        return (int) (color >>> 32);
    }
}
