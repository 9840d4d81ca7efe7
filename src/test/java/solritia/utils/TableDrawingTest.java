/*
 * Checks the table that TableDrawing builds from Categories.xml and the two renderers that paint
 * its cells. openTable calls the private getContent method by reflection and takes the JTable out
 * of the TablePanel placed first in the returned panel, so each test reads a newly built table.
 * The tests cover cell text and renderer choice per cell, how StandardRenderer turns color names
 * and Color(r,g,b) text into colors, and how a split cell is painted in two colors and takes its
 * color from a category list.
 */
package solritia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.StringReader;
import java.lang.reflect.Method;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Runs headless against Categories.xml in the working directory.
 */
public class TableDrawingTest {

    private JTable table;

    @Before
    public void openTable() throws Exception {
        Method getContent = TableDrawing.class.getDeclaredMethod("getContent");
        getContent.setAccessible(true);
        JPanel panel = (JPanel) getContent.invoke(new TableDrawing());
        // The table field is read directly because the test shares the solritia.utils package.
        table = ((TablePanel) panel.getComponent(0)).table;
    }

    @Test
    public void buildsTableFromCategories() {
        assertEquals(5, table.getRowCount());
        assertTrue(((String) table.getValueAt(0, 0)).contains("Evidence Quality"));
        assertEquals("<html>A. Well designed RCTs or diagnostic studies</html>", table.getValueAt(1, 0));
        assertEquals("<html>Strong Recommendation</html>", table.getValueAt(1, 1));
        assertEquals("<html>Option</html>", table.getValueAt(1, 2));
        // A cell holding two recommendation levels joined by a br tag gets SplitStandardRenderer,
        // while a single-level cell such as (1,1) gets StandardRenderer.
        assertTrue(((String) table.getValueAt(2, 1)).endsWith("Strong Recommendation <br/>Recommendation</html>"));
        assertTrue(table.getCellRenderer(2, 1) instanceof SplitStandardRenderer);
        assertTrue(table.getCellRenderer(1, 1) instanceof StandardRenderer);
        assertEquals(new Color(176, 196, 222), table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2).getBackground());
    }

    @Test
    public void readsColorNamesAndRgbText() {
        StandardRenderer renderer = new StandardRenderer();
        assertEquals(Color.white, renderer.getColor("white"));
        // Text must give exactly three components each within 0 to 255; "Color(1,2)" has two and
        // 300 is out of range, so both yield null, as does an unknown name.
        assertEquals(new Color(72, 118, 255), renderer.getColor("Color(72,118,255)"));
        assertNull(renderer.getColor("noSuchColor"));
        assertNull(renderer.getColor("Color(1,2)"));
        assertNull(renderer.getColor("Color(1,2,300)"));
    }

    @Test
    public void drawsSplitCellAsTwoTrianglesAndTakesCategoryColor() throws Exception {
        Component cell = table.prepareRenderer(table.getCellRenderer(2, 1), 2, 1);
        // Painting uses the component's own size, so it is set to match the 150 by 80 image.
        cell.setSize(150, 80);
        BufferedImage image = new BufferedImage(150, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        cell.paint(g);
        g.dispose();
        // A pixel near the top-right corner and one near the bottom-left get different colors,
        // showing the cell is split along its diagonal into two triangles.
        assertEquals(new Color(72, 118, 255).getRGB(), image.getRGB(146, 3));
        assertEquals(new Color(58, 98, 205).getRGB(), image.getRGB(3, 76));

        SplitStandardRenderer split = (SplitStandardRenderer) cell;
        // With the category list replaced by a single category colored "blue", re-rendering shows
        // colorOfCell reads its color from that list.
        split.listOfCategories = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<categories><category color=\"blue\"/></categories>")))
                .getElementsByTagName("category");
        split.getTableCellRendererComponent(table, "x", false, false, 2, 1);
        assertEquals(Color.blue, split.colorOfCell(2, 1));
    }
}
