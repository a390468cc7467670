/*
 * A Button for a privacy prompt dialog that routes clicks by its string tag. setOnClickListener
 * stores the framework's listener in a slot chosen by the tag, "accept" or "cancel". For the
 * cancel button it also fills the privacy_ask view with the prompt message and restyled links. It
 * then installs itself as the only real listener. onClick switches on the current tag: "accept"
 * and "exit" forward to the stored listeners, while "cancel" and "re_see" swap the visible views
 * and retag and relabel both buttons, making refusal a two-step choice.
 */
package com.obvivan.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvivan.next2you.R;

public class PrivacyButton extends Button implements View.OnClickListener {

	/**
	 * Slot 0 holds the listener passed while tagged accept, slot 1 the one passed while tagged
	 * cancel; a slot stays null if never set.
	 */
	public final OnClickListener[] listeners = new OnClickListener[2];

	public PrivacyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setTextColor(int color) {
		//重写方法,禁止UI框架修改文字颜色
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The tag must be set before this call, since a null tag throws here; any other tag stores
		// no listener.
		String tag = (String) getTag();
		if (tag.equals("accept")) {
			listeners[0] = l;
		} else if (tag.equals("cancel")) {
			listeners[1] = l;

			//TextView并不响应onClick事件，所以设置MovementMethod响应点击事件
			TextView ask = ((ViewGroup) getParent().getParent().getParent()).findViewById(R.id.privacy_ask);
			// Each URLSpan is swapped for a LinkSpan over the same range, keeping the link target
			// but changing how it is drawn.
			Spannable span = (Spannable) Html.fromHtml(getContext().getString(R.string.privacy_prompt_message));
			for (URLSpan u : span.getSpans(0, span.length(), URLSpan.class)) {
				int start = span.getSpanStart(u);
				int end = span.getSpanEnd(u);
				span.removeSpan(u);
				span.setSpan(new LinkSpan(u.getURL()), start, end, 0);
			}
			
			ask.setMovementMethod(LinkMovementMethod.getInstance());
			ask.setText(span);
		}

		// Clicks always go through onClick, so a stored listener runs only when the tag switch
		// reaches it.
		super.setOnClickListener(this);
	}

	/**
	 * 协议子链接点击，继承URLSpan实现UI修改
	 */
	public static class LinkSpan extends URLSpan {

		public LinkSpan(String url) {
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false); //去除下划线
			ds.setColor(Color.rgb(0, 0, 204)); //协议链接颜色修改
		}
	}

	@Override
	public void onClick(View v) {
		//响应onClick事件
		String tag = (String) v.getTag();
		if (tag == null) return;

		ViewGroup parent = (ViewGroup) v.getParent().getParent().getParent();

		View title = parent.findViewById(R.id.tv_custom_privacy_title);
		View content = parent.findViewById(R.id.tv_privacy_content);
		View ask = parent.findViewById(R.id.privacy_ask);

		Button btn_sure = parent.findViewById(R.id.btn_custom_privacy_sure);
		Button btn_cancel = parent.findViewById(R.id.btn_custom_privacy_cancel);
		switch (tag) {
			case "accept":
				if (listeners[0] != null)
					listeners[0].onClick(v);
				break;
			case "re_see":
				title.setVisibility(View.VISIBLE);
				content.setVisibility(View.VISIBLE);
				ask.setVisibility(View.GONE);

				btn_sure.setTag("accept");
				btn_sure.setText(R.string.dcloud_privacy_prompt_accept_button_text);
				btn_cancel.setTag("cancel");
				btn_cancel.setText(R.string.dcloud_privacy_prompt_refuse_button_text);
				break;
			// The first refusal does not exit: it shows the ask view and turns the buttons into
			// re_see and exit; only a second press, now tagged exit, calls the cancel listener.
			case "cancel":
				title.setVisibility(View.GONE);
				content.setVisibility(View.GONE);
				ask.setVisibility(View.VISIBLE);

				btn_sure.setTag("re_see");
				btn_sure.setText(R.string.re_see);
				btn_cancel.setTag("exit");
				btn_cancel.setText(R.string.exit_app);
				break;
			case "exit":
				if (listeners[1] != null)
					listeners[1].onClick(v);
				break;
		}
	}
}
