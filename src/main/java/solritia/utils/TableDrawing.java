package solritia.utils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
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
 * Creates a table from given data of the number of columns and rows<br/>
 * which takes data from string already to fill in the table<br/>
 * and styles it with colors and position<br/>
 * sets size of table<br/>
 * renders each cell by checking if each is a split color box
 * <br/>
 */
public class TableDrawing {

    /**
     * Row height is tableheight divided by the row count: 4 categories give 5 rows of 80 px.
     */
    static int tablewidth = 450;
    static int tableheight = 400;
    /**
     * static variable described as dimension of the table
     */
    public static Dimension dimensionOfTable = new Dimension(tablewidth, tableheight);
    /**
     * number of columns in our new table
     */
    int numbersOfColumns = 3;
    /**
     * object from implementation of Document Object Model opens XML document
     */
    Document doc = parseXmlFile("Categories.xml");
    /**
     * number of rows: one per category plus a row for the labels
     */
    int numbersOfRows = doc.getElementsByTagName("category").getLength() + 1;
    /**
     * String[][] that contains the text taken from a standard XML file that
     * applies to the Evidence Quality Table
     */
    String[][] tableContents =
            new String[getModel().getRowCount()][getModel().getColumnCount()];

    /**
     * Passes text from a Document into an String[][]
     *
     * @param doc
     * @param textArray
     * @return
     */
    private String[][] getTextFromXML(Document doc, String[][] textArray) {
        NodeList listOfCategories = doc.getElementsByTagName("category");

        //first row labels
        //these are the first row labels not taken from the standard XML file
        textArray[0][0] =
                "<html><font style=font-size:18pt;font-family:Arial;>Evidence Quality</font>";
        textArray[0][1] =
                "<html><center><font style=font-size:18pt;font-family:Arial;>Preponderance"
                + "<br> of Benefit or"
                + "<br> Harm</font></center>";
        textArray[0][2] =
                "<html><center><font style=font-size:18pt;font-family:Arial;>Balance of"
                + "<br> Benefit and"
                + "<br> Harm</font></center>";
        
        //iterate through the contents of standard XML file putting it into the appropriate String[][]
        //the tags are called into the appropriate cell labels
        String result="";
        for (int s = 0; s < listOfCategories.getLength(); s++) {

            Node categoriesNode = listOfCategories.item(s);
            if (categoriesNode.getNodeType() == Node.ELEMENT_NODE) {
                Element categoriesElement = (Element) categoriesNode;

                NodeList eqList = categoriesElement.getElementsByTagName("eq");
                Element eqElement = (Element) eqList.item(0);
                NodeList textEQList = eqElement.getChildNodes();

                // Only the first child node is used, so an empty eq element throws
                // NullPointerException, and markup inside it cuts the text short.
                textArray[s+1][0] = "<html>"+textEQList.item(0).getNodeValue()+"</html>";

                NodeList prepList = categoriesElement.getElementsByTagName("prep");
                Element prepElement = (Element) prepList.item(0);
                NodeList textPrepList = prepElement.getChildNodes();

                result = "" + textPrepList.item(0).getNodeValue();

                // "A/B" becomes A, indented by 15 non-breaking spaces, then B on a new line, and
                // the cell is marked split. A third part is dropped, and "A/" leaves one part, so
                // res[1] throws.
                if(result.contains("/"))
                {
                    String[] res=result.split("/");
                    String first=res[0];
                    String second=res[1];
                    result= "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ first+" <br/>"+second;
                    splitRenderer[s+1][1] = true;
                }


                textArray[s+1][1] = "<html>"+ result + "</html>";

                NodeList balList = categoriesElement.getElementsByTagName("bal");
                Element balElement = (Element) balList.item(0);
                NodeList textBalList = balElement.getChildNodes();


                textArray[s+1][2] = "<html>"+textBalList.item(0).getNodeValue()+"</html>";

            }
        }
        return textArray;
    }
    /*
     * marks the cells that are rendered as a split color box
     */
    boolean[][] splitRenderer = new boolean[getModel().getRowCount()][getModel().getColumnCount()];

    /**
     * Creates the page and specifies row height and column width
     *
     * @return
     */
    private JPanel getContent() {
        // A new renderer object is created for every cell request.
        JTable table = new JTable(getModel()) {

            @Override
            public TableCellRenderer getCellRenderer(int row, int column) {
                if (splitRenderer[row][column]) {
                    return new SplitStandardRenderer();//colors split cells of table
                } else {
                    return new StandardRenderer();//non-split cells
                }
            }
        };
        // Integer division, so any remainder is lost.
        table.setRowHeight(tableheight / numbersOfRows);
        table.setPreferredSize(dimensionOfTable);
        
        table.getColumnModel().getColumn(0).setPreferredWidth(200);
        // A disabled table takes no selection or editing.
        table.setEnabled(false);
        table.setFont(new Font("Arial", Font.BOLD, 16));

        // Must run before the table is shown. The model reads tableContents on demand, and the
        // renderer choice reads splitRenderer, which this call sets.
        tableContents = getTextFromXML(doc, tableContents);

        TablePanel tablePanel = new TablePanel(table);
        // One column with any number of rows and a 10 px horizontal gap.
        JPanel panel = new JPanel(new GridLayout(0, 1, 10, 0));
        panel.add(tablePanel);
        return panel;
    }

    /**
     * Method gets height of grid that can fit 
     * @param table
     * @return
     */
    private int getFitHeight(final JTable table) {
        int rows = table.getRowCount();
        return (dimensionOfTable.height / (rows - 1));
    }

    /**
     * Initiates the table model with specified size<br/> this model is what is changed into a table
     * @return
     */
    private AbstractTableModel getModel() {
        // Each call makes a new model, but every model reads the same fields, so sizes and
        // contents agree.
        return new AbstractTableModel() {

            @Override
            public int getColumnCount() {
                return numbersOfColumns;
            }

            @Override
            public int getRowCount() {
                return numbersOfRows;
            }

            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }

            public Object getValueAt(int row, int col) {
                return textForCell(row, col);
            }
        };
    }

    /**
     * Method that parses the XML file at the location given by fileName into a document
     * @param fileName
     * @return the document; a file that cannot be read or parsed throws IllegalStateException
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
        } catch (ParserConfigurationException pce) {
            throw new IllegalStateException("Cannot read " + fileName, pce);
        } catch (IOException ioe) {
            throw new IllegalStateException("Cannot read " + fileName, ioe);
        }
    }

    /**
     * public getter for the text of a cell
     * @param row
     * @param column
     * @return
     */
    public String textForCell(int row, int column) {
        // Row and column must lie within numbersOfRows and numbersOfColumns.
        return tableContents[row][column];

    }

    /**
     * Creates a JFrame with specified size 
     * @param args
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setPreferredSize(new Dimension(650, 460));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new TableDrawing().getContent());
        frame.pack();
        frame.setLocation(200, 200);
        frame.setVisible(true);
    }
}
