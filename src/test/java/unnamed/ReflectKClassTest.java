package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A Java class with a Kotlin built-in counterpart gets the Kotlin class id (plain JUnit). */
public class ReflectKClassTest {

    @Test
    public void javaStringMapsToKotlinString() {
        ClassIdentifier id = new ReflectKClass(String.class).getClassId();
        assertEquals("kotlin/String", id.toString());
    }
}
