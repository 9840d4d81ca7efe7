package solritia.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Creates a renderer for a table cell with a 45 degree corner if particular
 * table cells need a split box <br/>borrows some code look from
 * StandardRenderer to set text
 */
public class SplitStandardRenderer extends JPanel implements TableCellRenderer
{

    /**
     * This label is the label in the new JPanel where the text is placed on the
     * table.
     */
    JLabel lbl = new JLabel();
    /**
     * This object is the document that retrieves data from the standard XML
     * file and rewrites it to the Evidence Quality Table
     */
    org.w3c.dom.Document doc =
            parseXmlFile("Categories.xml");
    /**
     * This object is an object that iterates over all of the data in the XML
     * file pulling it into the object it is placed into. It grabs the data
     * between "category" tags in the XML file
     */
    NodeList listOfCategories =
            doc.getElementsByTagName("category");
    /**
     * This instantiates an array of colors for each cell based on the color
     * attribute of the categories.
     */
    Color[][] colorOfCell;

    /**
     * Constructor placing the label in the center of the renderer panel
     */
    public SplitStandardRenderer()
    {
        super();
        // paintComponent fills the whole area with its two triangles, so the panel can declare
        // itself opaque.
        setOpaque(true);
        setLayout(new BorderLayout());
        add(lbl, BorderLayout.CENTER);
    }

    /**
     * Method returns a label that is set to have the properties specified to
     * between the parameters Creates the color array for every cell in the
     * table
     *
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        //every Cell
        lbl.setFont(new Font("Arial", Font.BOLD, 14));
        lbl.setHorizontalAlignment(SwingConstants.CENTER);
        // value must be a String or null; any other type throws ClassCastException.
        final String textValue = (String) value;
        lbl.setText(textValue);
        // Rebuilt on every call, sized to the table's current row and column counts.
        colorOfCell = new Color[table.getRowCount()][table.getColumnCount()];

        //finds color attribute and sets to corresponding cell
        for (int s = 0; s < listOfCategories.getLength(); s++) {
            Node categoryNode = listOfCategories.item(s);
            if (categoryNode.getNodeType() == Node.ELEMENT_NODE) {
                Element categoryElement = (Element) categoryNode;
                String color = categoryElement.getAttribute("color");
                colorOfCell[row][column] = getColor(color);
            }
        }

        // Returns the panel, not the label. The label is painted on top of the triangles because
        // children are painted after paintComponent.
        return this;
    }

    /**
     * Method returns string of color to a Color java object
     *
     * @param fieldName
     * @return
     */
    public Color getColor(String fieldName)
    {
        try {
            // Looks up a public static Color field by name, such as "red". An unknown or null name
            // throws inside the try, and the method then returns null.
            Field f = Class.forName("java.awt.Color").getField(fieldName);
            return (Color) f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is a protected method in JComponent that lets me override what the
     * component is painted to. I am overriding it to make two polygon painted
     * onto the cell directly.
     *
     * @param g
     */
    @Override
    protected void paintComponent(Graphics g) {
        /*
         * fillPolygon takes a list of x values, list of y values, number of
         * 2-tuples
         *
         * This makes a triangle that is the top half of the component
         *
         */
        final int[] x = {0, getWidth(), getWidth()};
        final int[] y = {0, 0, getHeight()};
        final int n = x.length;
        /*
         * Creates a triangle that is the bottom half
         * of the components
         */
        final int xx[] = {0, getWidth(), 0};
        final int yy[] = {0, getHeight(), getHeight()};
        final int nn = xx.length;
        // With width 150 and height 80, both triangles share the diagonal from (0,0) to (150,80).
        // The upper-right half is filled first, then the lower-left half.
        g.setColor(new Color(72, 118, 255));
        g.fillPolygon(x, y, n);
        g.setColor(new Color(58, 98, 205));
        g.fillPolygon(xx, yy, nn);
    }

    /**
     * Method is getter for color of a specific cell
     *
     * @param row
     * @param column
     * @return
     */
    public Color colorOfCell(int row, int column)
    {
        // The array is null until the first render call, so calling this earlier throws
        // NullPointerException.
        return colorOfCell[row][column];
    }

    /**
     * Method that turns input "Categories.xml" which is stored at the location
     * given by fileName through the filter that brackets tags into a document
     * and then can give values to object described by equals sign
     *
     * @param fileName
     * @return
     */
    public Document parseXmlFile(String fileName)
    {
        /*
         * The object in which Document Object Model is implemented to parse
         * XML files
         */
        DocumentBuilder db;
        try {
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            // setFeature throws ParserConfigurationException if the parser lacks a feature.
            dbf.setValidating(false);
            // no external entities or DTDs are loaded while parsing
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = dbf.newDocumentBuilder();
            return db.parse(new File(fileName));
        } catch (SAXException e) {
            throw new IllegalStateException("Cannot read " + fileName, e);
        } catch (ParserConfigurationException pce) {
            throw new IllegalStateException("Cannot read " + fileName, pce);
        } catch (IOException ioe) {
            throw new IllegalStateException("Cannot read " + fileName, ioe);
        }
    }
}
