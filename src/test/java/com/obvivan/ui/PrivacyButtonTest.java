/*
 * Tests the two PrivacyButton views in the dialog that HostExample.show builds, recording in ran
 * which listener fires. JUnit builds a new instance for each test, so every test starts with a
 * fresh dialog and an empty record. Accept fires at once, while cancel first switches to a second
 * prompt with two styled links that open through ACTION_VIEW. "Read again" restores the agreement,
 * a second cancel runs refuse, text recolouring is ignored, and so is an onClick from a view
 * outside the dialog.
 */
package com.obvivan.ui;

import static com.obvivan.next2you.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.obvivan.HostExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyButtonTest {

	/**
	 * The listeners append here, and "" + ran is compared, so "" means neither listener ran.
	 */
	private final StringBuilder ran = new StringBuilder();
	private final Activity activity = HostExample.show(v -> ran.append("accept"), v -> ran.append("refuse"));
	private final PrivacyButton sure = activity.findViewById(btn_custom_privacy_sure);
	private final PrivacyButton cancel = activity.findViewById(btn_custom_privacy_cancel);
	private final TextView ask = activity.findViewById(privacy_ask);

	/** The second prompt shows, or else the agreement. */
	private void assertPrompt(boolean prompt) {
		assertEquals(!prompt, activity.findViewById(tv_custom_privacy_title).isShown());
		assertEquals(!prompt, activity.findViewById(tv_privacy_content).isShown());
		assertEquals(prompt, ask.isShown());
		// Joining both labels checks them in one assertion, "Read again Exit" on the prompt and
		// "Agree Disagree" otherwise.
		assertEquals(prompt ? "Read again Exit" : "Agree Disagree", sure.getText() + " " + cancel.getText());
	}

	@Test
	public void acceptRunsOnlyTheAcceptListener() {
		sure.performClick();
		assertEquals("accept", "" + ran);
	}

	@Test
	public void refuseShowsThePromptWithStyledLinks() {
		cancel.performClick();
		assertPrompt(true);
		URLSpan[] links = ask.getUrls();
		assertEquals(2, links.length);
		TextPaint paint = new TextPaint();
		// updateDrawState writes the second link's styling into the paint, which must be
		// un-underlined and rgb(0, 0, 204).
		links[1].updateDrawState(paint);
		assertFalse(paint.isUnderlineText());
		assertEquals(Color.rgb(0, 0, 204), paint.getColor());
		links[1].onClick(ask);
		// Robolectric records started intents instead of launching them, so the link's intent can
		// be read back here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(links[1].getURL(), intent.getDataString());
		assertEquals("", "" + ran);
	}

	@Test
	public void readAgainRestoresTheAgreementAndRefusingTwiceExits() {
		cancel.performClick();
		sure.performClick();
		assertPrompt(false);
		cancel.performClick();
		// The first cancel brings the prompt back, and the second one, on "Exit", runs refuse.
		cancel.performClick();
		assertEquals("refuse", "" + ran);
	}

	@Test
	public void runtimeCannotRecolourAndUntaggedViewsAreIgnored() {
		int colour = sure.getCurrentTextColor();
		sure.setTextColor(Color.RED);
		assertEquals(colour, sure.getCurrentTextColor());
		// A new TextView is not one of the dialog's views, so this click must leave ran empty.
		sure.onClick(new TextView(activity));
		assertEquals("", "" + ran);
	}
}
