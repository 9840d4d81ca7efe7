/*
 * Wraps a JTable in a panel whose BorderLayout lets the table fill the whole area.
 */
package solritia.utils;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

class TablePanel extends JPanel
{
    JTable table;
    public TablePanel(JTable table)
    {
        this.table = table;
        setLayout(new BorderLayout());
        add(table);
    }

}
