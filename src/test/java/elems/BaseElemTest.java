package elems;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** toString describes an element whose constructor rejected an argument (no browser needed). */
public class BaseElemTest
{
    @Test
    public void toStringDescribesAnElementWithoutLocator()
    {
        assertEquals("null(Class=GenElem, Text=, RootObj=, ByObj=null, PageName=)",
                new GenElem(null, "Locator", "Page", "Name").toString());
    }
}
