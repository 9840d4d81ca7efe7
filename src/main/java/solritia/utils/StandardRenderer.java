package solritia.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Scanner;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Creates a renderer for a table cell
 * <br/>using method getColor String to Color
 * conversion to create colors for cells based on XML file values<br/>
 * sets Font of JLabel with specified text<br/>
 */
public class StandardRenderer extends DefaultTableCellRenderer {

    /**
     * This label is the component returned to draw the text of a table cell.
     */
    JLabel lbl = new JLabel();

    /**
     * This object is the document that retrieves data from the standard XML file and rewrites it
     * to the Evidence Quality Table
     */
    org.w3c.dom.Document doc = parseXmlFile("Categories.xml");

    /**
     * This object is an object that iterates over all of the data in the XML file pulling it into
     * the object it is placed into. It grabs the data between "category" tags in the XML file
     */
    NodeList listOfCategories = doc.getElementsByTagName("category");

    /**
     * This instantiates an array of colors for each cell based on the color attribute given to it by the
     * "eq","prep", or "bal" tags.
     */
    Color[][] colorOfCellArray = new Color[1000][1000];

    
        private int rowsInTable;
    private int colsinTable;

    /**
     * Method returns a label that is set to have the properties specified to between the parameters
     * Creates the color array for every cell in the table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param column
     * @return
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
        //every Cell
        lbl.setFont(new Font("Arial", Font.BOLD, 14));
        lbl.setHorizontalAlignment(SwingConstants.CENTER);
        String textValue = (String) value;
        lbl.setText(textValue);
        lbl.setOpaque(true);

        //finds color attribute and sets to corresponding cell
        for (int s = 0; s < listOfCategories.getLength(); s++) {

            Node categoryNode = listOfCategories.item(s);
            Element catElement = (Element) categoryNode;

            NodeList eqList = catElement.getElementsByTagName("eq");
            Element eqElement = (Element) eqList.item(0);
            // Row 0 holds the headings, so category s fills row s+1. Columns 0, 1 and 2 take the
            // eq, prep and bal colors. A category without an eq child throws NullPointerException.
            colorOfCellArray[s+1][0] = getColor(eqElement.getAttribute("color"));

            NodeList prepList = catElement.getElementsByTagName("prep");
            Element prepElement = (Element) prepList.item(0);
            colorOfCellArray[s+1][1] = getColor(prepElement.getAttribute("color"));

            NodeList balList = catElement.getElementsByTagName("bal");
            Element balElement = (Element) balList.item(0);
            colorOfCellArray[s+1][2] = getColor(balElement.getAttribute("color"));

            // Below the heading row, cells in the first column align to the top; all other cells
            // are centered.
            if (row != 0 && column == 0) {
                lbl.setVerticalAlignment(SwingConstants.TOP);
            }
            else {
                lbl.setVerticalAlignment(SwingConstants.CENTER);
            }
            // Row 0 is never filled, so heading cells get a null background. With no categories
            // the loop never runs, and the background and alignment stay as the previous cell left
            // them.
            lbl.setBackground(colorOfCell(row,column));
        }
        
        return lbl;
    }

    /**
     * Converts a color field name or a "Color(r,g,b)" text into a Color
     *
     * @param input
     * @return the color, or null if it cannot be read
     */
    public Color getColor(String input)
    {
        try
        {
            // "Color(72,118,255)" yields three numbers because every run of non-digits acts as a
            // delimiter. A minus sign is dropped, fewer than three numbers throw, and values
            // outside 0 to 255 throw; all three cases return null.
            if (input.contains("Color("))
            {
                Scanner sc = new Scanner(input);
                sc.useDelimiter("\\D+");
                return new Color(sc.nextInt(),sc.nextInt(),sc.nextInt());
            }
            Field f = Class.forName("java.awt.Color").getField(input);
            return (Color) f.get(null);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public Color colorOfCell(int row, int column)
    {
        if(colorOfCellArray != null)
        return colorOfCellArray[row][column];
        else return Color.white;
    }

    /**
     * Method that turns input "Categories.xml" which is stored at the location given by fileName
     * through the filter that brackets tags into a document
     * and then can give values to object described by equals sign
     *
     * @param fileName
     * @return
     */
    public Document parseXmlFile(String fileName) {
        //The object in which Document Object Model is implemented to parse XML files
        DocumentBuilder db;

        try {
            DocumentBuilderFactory dbf =
                DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            // no external entities or DTDs are loaded while parsing
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = dbf.newDocumentBuilder();

            return db.parse(new File(fileName));

        } catch (SAXException e) {
            throw new IllegalStateException("Cannot read " + fileName, e);
        }

       catch (ParserConfigurationException pce) {
            throw new IllegalStateException("Cannot read " + fileName, pce);
        }
        catch (IOException ioe) {throw new IllegalStateException("Cannot read " + fileName, ioe);}
    }
        
        public int getRowsInTable() {
            return rowsInTable;
        }

        public void setRowsInTable(int rowsInTable) {
            this.rowsInTable = rowsInTable;
        }

        public int getColsinTable() {
            return colsinTable;
        }

        public void setColsinTable(int colsinTable) {
            this.colsinTable = colsinTable;
        }
    }
