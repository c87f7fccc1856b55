package com.tamsiree.rxkit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxTool's RxTextTool (RxKit, not served): builds styled text piece by piece. Each
 * set* call styles the piece given last (to getBuilder or append).
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private final List<Object> spans = new ArrayList<>();
        private int start;

        Builder(CharSequence first) {
            text.append(first);
        }

        /** Applies the styles gathered so far to the current piece and starts a new one. */
        public Builder append(CharSequence piece) {
            applySpans();
            start = text.length();
            text.append(piece);
            return this;
        }

        public Builder setBold() {
            spans.add(new StyleSpan(Typeface.BOLD));
            return this;
        }

        public Builder setForegroundColor(int color) {
            spans.add(new ForegroundColorSpan(color));
            return this;
        }

        /** Scales the piece's text size by proportion. */
        public Builder setProportion(float proportion) {
            spans.add(new RelativeSizeSpan(proportion));
            return this;
        }

        /** The TextView needs a LinkMovementMethod for the click to reach the span. */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            spans.add(clickSpan);
            return this;
        }

        public Builder setUnderline() {
            spans.add(new UnderlineSpan());
            return this;
        }

        public void into(TextView textView) {
            applySpans();
            textView.setText(text);
        }

        private void applySpans() {
            for (Object span : spans) {
                text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spans.clear();
        }
    }
}
