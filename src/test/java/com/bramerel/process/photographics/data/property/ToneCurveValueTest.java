/*
 * Checks that a ToneCurveValue with edited curves comes back equal after a Parcel round trip and
 * after Java serialization, and that resetCurves returns it to a default-constructed value. Every
 * check relies on ToneCurveValue.equals.
 */
package com.bramerel.process.photographics.data.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.PointF;
import android.os.Parcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The curves tool keeps its four curves through the parcel and the serialized edit history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToneCurveValueTest {

    /**
     * Only red and blue are bent: red gains a midpoint taking 0.4 to 0.7, and blue's endpoints
     * move to 0.2 and 0.9.
     */
    private static ToneCurveValue bentCurves() {
        ToneCurveValue value = new ToneCurveValue();
        value.curveRed = new PointF[]{new PointF(0f, 0f), new PointF(0.4f, 0.7f), new PointF(1f, 1f)};
        value.curveBlue = new PointF[]{new PointF(0f, 0.2f), new PointF(1f, 0.9f)};
        return value;
    }

    @Test
    public void curvesSurviveParcelAndSerialization() throws Exception {
        ToneCurveValue value = bentCurves();
        // Without this, an edit that had no effect would make the round-trip checks below pass
        // without proving anything.
        assertNotEquals(new ToneCurveValue(), value);

        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound before createFromParcel
        // reads.
        parcel.setDataPosition(0);
        assertEquals(value, ToneCurveValue.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(value, in.readObject());
        }

        // resetCurves changes the value in place, so it runs only after both copies have been
        // compared.
        value.resetCurves();
        assertEquals(new ToneCurveValue(), value);
    }
}
