/*
 * The test checks that FaceManager, handed an EditText whose text holds a known emoji code, shows
 * that code as a picture without changing the characters. A bracketed code it doesn't know stays
 * plain text, the caret stays at the end, and isFaceChar tells the two codes apart.
 */
package com.velrevex.app.input.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceManagerTest {

    @Test
    public void emojiCodeTypedInShowsAsPictureAndStaysInTheText() {
        // The app loads the table when it starts.
        Emoji smile = FaceManager.getEmojiList().get(0);
        EditText editText = new EditText(ApplicationProvider.getApplicationContext());
        editText.setText("hi [nope] ");
        editText.setSelection(editText.length());

        editText.getText().insert(editText.getSelectionStart(), smile.getFilter());
        FaceManager.handlerEmojiText(editText, editText.getText().toString());

        Spanned shown = editText.getText();
        assertEquals("hi [nope] " + smile.getFilter(), shown.toString());
        assertEquals(shown.length(), editText.getSelectionStart());
        ImageSpan[] pictures = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, pictures.length);
        // The prefix "hi [nope] " is ten characters long, so the only ImageSpan starts at index
        // 10, where the emoji code was inserted.
        assertEquals(10, shown.getSpanStart(pictures[0]));
        assertTrue(FaceManager.isFaceChar(smile.getFilter()));
        assertFalse(FaceManager.isFaceChar("[nope]"));
    }
}
