package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A binder request without a name (the constructor allows it) crosses a parcel and comes back. */
@RunWith(RobolectricTestRunner.class)
public class BinderRequestTest {

    @Test
    public void requestWithoutNameReadsBack() {
        Parcel parcel = Parcel.obtain();
        new BinderRequest(null, "https://example.test/a", null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BinderRequest back = BinderRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertNull(back.name);
        assertEquals("https://example.test/a", back.url);
        assertNull(back.binder);
    }
}
