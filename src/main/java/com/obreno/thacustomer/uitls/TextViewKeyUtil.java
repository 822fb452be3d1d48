/*
 * Marks every case-insensitive, literal occurrence of a keyword in a TextView's current text with
 * a span, then puts the styled text back on the view. The three setSpecifiedText overloads share
 * the same match loop. One applies a plain foreground colour, and the other two attach clickable
 * spans (TextClick or UnderlineClick) that draw in a chosen colour without underline and forward
 * taps to a listener. The clickable overloads also switch on LinkMovementMethod, which clickable
 * spans need in order to receive touches. setHintTextColor separately switches a view's hint
 * colour between two resource colours.
 */
package com.obreno.thacustomer.uitls;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obreno.thacustomer.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字变色
 */
public class TextViewKeyUtil {
    // 关键字高亮变色
    public static void setSpecifiedText(TextView blueText, String keyword, int color) {
        // The array holds only the single keyword, so the loop below runs exactly once.
        String[] keywords = {keyword};
        // Built from the plain String of the current text, so any spans already on the view are
        // dropped and only the new ones remain.
        SpannableStringBuilder style = new SpannableStringBuilder(blueText.getText().toString());
        //反色所有的关键字
        for (int i = 0; i < keywords.length; i++) {
            // The keyword is quoted, so every character in it matches literally.
            // (?i) makes matching case-insensitive, so the keyword "abc" also colours "ABC".
            Pattern p = Pattern.compile("(?i)" + Pattern.quote(keyword));
            Matcher m = p.matcher(blueText.getText().toString());//这里是要显示的字符串；
            // find resumes after each match, so overlapping occurrences are not both marked.
            // Example: in the text "Read the Terms", the keyword "terms" colours indices 9 to 14.
            while (m.find()) {
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start of a match takes the
                // colour, while text inserted right after it does not.
                style.setSpan(new ForegroundColorSpan(color), m.start(), m.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        blueText.setText(style);
    }

    // 关键字高亮变色
    public static void setSpecifiedText(TextView blueText, String keyword, int color,
                                        View.OnClickListener listener) {
        String[] keywords = {keyword};
        SpannableStringBuilder style = new SpannableStringBuilder(blueText.getText().toString());
        //反色所有的关键字
        for (int i = 0; i < keywords.length; i++) {
            // The keyword is quoted, so every character in it matches literally.
            Pattern p = Pattern.compile("(?i)" + Pattern.quote(keyword));
            Matcher m = p.matcher(blueText.getText().toString());//这里是要显示的字符串；
            while (m.find()) {
                // A new span is made for each match, and all of them forward to the same listener,
                // which must be non-null because onClick calls it directly.
                TextViewKeyUtil.TextClick textClick = new TextViewKeyUtil.TextClick(color, listener);
                textClick.setColor(color);

                //specific click span
                blueText.setMovementMethod(LinkMovementMethod.getInstance());
                style.setSpan(textClick, m.start(), m.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //avoid text background when click
                blueText.setHighlightColor(ContextCompat.getColor(blueText.getContext(), R.color.transparent));
            }
        }
        blueText.setText(style);
    }

    // 关键字高亮变色
    public static void setSpecifiedText(TextView blueText, String keyword, int color, int bg,
                                        View.OnClickListener listener) {
        String[] keywords = {keyword};
        SpannableStringBuilder style = new SpannableStringBuilder(blueText.getText().toString());
        //反色所有的关键字
        for (int i = 0; i < keywords.length; i++) {
            // The keyword is quoted, so every character in it matches literally.
            Pattern p = Pattern.compile("(?i)" + Pattern.quote(keyword));
            Matcher m = p.matcher(blueText.getText().toString());//这里是要显示的字符串；
            while (m.find()) {
                // This span draws in bg, passed both to the constructor and to setColor.
                TextViewKeyUtil.UnderlineClick textClick = new TextViewKeyUtil.UnderlineClick(bg, listener);
                textClick.setColor(bg);

                //specific click span
                blueText.setMovementMethod(LinkMovementMethod.getInstance());
                style.setSpan(textClick, m.start(), m.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //avoid text background when click
                blueText.setHighlightColor(ContextCompat.getColor(blueText.getContext(), R.color.transparent));
            }
        }
        blueText.setText(style);
    }

    /**
     * Clickable span that draws its text in color with no underline and forwards every tap to the
     * wrapped listener.
     */
    public static class TextClick extends ClickableSpan implements View.OnClickListener {
        int color;
        private View.OnClickListener listener;

        public TextClick(int color, View.OnClickListener listener) {
            this.color = color;
            this.listener = listener;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Called when the span is drawn, and it replaces the link colour and underline that
            // ClickableSpan would otherwise apply.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Draws the same way as TextClick, in its colour with no underline, and forwards taps to its
     * listener.
     */
    public static class UnderlineClick extends ClickableSpan implements View.OnClickListener {
        int color;
        private View.OnClickListener listener;

        public UnderlineClick(int color, View.OnClickListener listener) {
            this.color = color;
            this.listener = listener;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    //设置hint 字体颜色
    public static void setHintTextColor(View view, boolean isError) {
        // isError selects the red resource colour; otherwise the clr_c1c1c1 resource colour is
        // used, both read through the theme-less getColor.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (isError) {
                textView.setHintTextColor(view.getResources().getColor(R.color.red));
            } else {
                textView.setHintTextColor(view.getResources().getColor(R.color.clr_c1c1c1));
            }
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (isError) {
                editText.setHintTextColor(view.getResources().getColor(R.color.red));
            } else {
                editText.setHintTextColor(view.getResources().getColor(R.color.clr_c1c1c1));
            }
        }
    }

}
