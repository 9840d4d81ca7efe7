/*
 * Builds an HTML report from an ordered map of labels to values and writes it to a file named
 * after the report with ".doc" appended. The constructor walks the map keys in the map's own
 * iteration order and appends one HTML fragment per key to tableRow. It then wraps the result in
 * the fixed header and footer strings. The "Actions" entry is a list of WhatBean objects, each
 * rendered by formattedActions through the three getFormatted helpers.
 */
package solritia;

import solritia.data.WhatBean;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ecs.html.B;
import org.apache.ecs.html.BlockQuote;
import org.apache.ecs.html.P;
import org.apache.ecs.html.UL;

    /**
     * Class turns the report data of a key action statement profile into
     * HTML and writes it to a .doc file
     *
     */
    public class WriteHTML {

        /**
         * Field initializers call CreateHeader and CreateFooter before the constructor body runs,
         * so both are set by the time the file is written.
         */
        private String header = CreateHeader();
        private String body;
        private String footer = CreateFooter();
        /**
         * Starts empty so the first += does not produce a leading "null".
         */
        private String tableRow = "";

        /**
         * Create method places data on row with label and data
         *
         * @param evidProfRpt
         * @param rptDataMap
         */
        public WriteHTML(String evidProfRpt, Map rptDataMap)
        {
            try
            {
                for (Iterator rptIterator = rptDataMap.keySet().iterator(); rptIterator.hasNext();)
                {
                     // Concatenating with "" turns any key type into a String, so a key of 1
                     // compares as "1".
                     String rptItem = "" + rptIterator.next();

                     // Matched by exact text, including the trailing colon.
                     if (rptItem.equals("Key Action Statement:"))
                     {
                         // A null value adds nothing for this entry, not even its label.
                         if (rptDataMap.get(rptItem) != null)
                         {
                            // Carriage returns (char 13) become <br> so typed line breaks show in
                            // the page; the value must be a String or the cast fails.
                            tableRow += "<p><b>" + rptItem + "</b></p><p>" +
                                ((String) rptDataMap.get(rptItem)).replaceAll("" + (char) 13, "<br>") +
                                "</p>";
                         }
                     }
                     else if (rptItem.equals("Actions"))
                     {
                         // The value must be a List of WhatBean; its fragment is appended with no
                         // label of its own.
                         tableRow += formattedActions((List)rptDataMap.get(rptItem));
                     }
                         else
                     {
                         // Any other value is appended after its bold label by string
                         // concatenation, so it goes in as raw HTML and a null prints as "null".
                         tableRow += "<p><b>" + rptItem + "</b></p>" + rptDataMap.get(rptItem);
                     }
                }

                body = tableRow;
                
                // The file holds HTML despite the .doc name. FileWriter replaces any existing file
                // with this name.
                // The writer is closed even when write or flush throws.
                try (BufferedWriter out = new BufferedWriter (new FileWriter(evidProfRpt + ".doc")))
                {
                    out.write(header + body + footer);

                    out.flush();
                }
            } catch (IOException e)
            {
                // Write errors are printed and passed on, so the caller learns that the file was
                // not written.
                System.out.println("Exception in WriteHTML:" + e);
                throw new UncheckedIOException(e);
            }
        }

        public String getFormattedBenefits(WhatBean wBean)
        {
            String bennies = wBean.getBenefits().getBenefits();
            // Splitting on "\n" gives one list entry per line: text "a\nb" yields two entries, and
            // empty text still yields one empty entry.
            UL ulist = new UL(bennies.split("\\n"));
            return ulist.toString();
        }

        public String getFormattedRisks(WhatBean wBean)
        {
            String   rsks  = wBean.getRisks().getRisks();
            UL       ulist = new UL(rsks.split("\\n"));
            return ulist.toString();
        }
        
        public String getFormattedBalance(WhatBean wBean) {
            // Only that word is replaced; any other balance text passes through unchanged.
            return wBean.getBalance().getBalance().replace("Equilibrium", "Balance of Benefits and Harms");
        }
        
        private String formattedActions(List whatBeansAsList) {
            String       formattedActionText = "";
            String       actionText = "";
            for (Object wbean:whatBeansAsList) {
                WhatBean    whatBean            = (WhatBean) wbean;
                // Verb and object are joined by one space, so "Give" and "fluids" produce "Action:
                // Give fluids".
                String      act                 = whatBean.getVerbWord()+" "+whatBean.getDoWhat();
                P           actPar              = new P();
                // Makes the paragraph print its closing </p> tag.
                actPar.setNeedClosingTag(true);
                actPar.addElement(new B("Action: "));
                actPar.addElement(act);
                actionText   = actPar.toString();
                P           aeqPar              = new P();
                aeqPar.setNeedClosingTag(true);
                aeqPar.addElement(new B("Aggregate Evidence Quality: "));
                aeqPar.addElement(whatBean.getGrade().getGrade());
                P           benPar              = new P();
                benPar.setNeedClosingTag(true);
                benPar.addElement(new B("Benefits: "));
                benPar.addElement(getFormattedBenefits(whatBean));
                P           riskPar             = new P();
                riskPar.setNeedClosingTag(true);
                riskPar.addElement(new B("Risk, Harm, Cost: "));
                riskPar.addElement(getFormattedRisks(whatBean));
                P           balancePar          = new P();
                balancePar.setNeedClosingTag(true);
                balancePar.addElement(new B("Benefit-Harm Assessment: "));
                balancePar.addElement(getFormattedBalance(whatBean));
                // The four detail paragraphs go into one blockquote placed after the action
                // paragraph, so each action is a heading line followed by its details.
                BlockQuote  b                   = new BlockQuote(aeqPar.toString()+benPar.toString()+riskPar.toString()+balancePar.toString());
                formattedActionText        += actionText+b.toString();
            }
            return formattedActionText;
        }
        
        private WriteHTML() {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        /**
         * Method contains the HTML page creation tags
         *
         * @return string of html text
         */
        public String CreateHeader()
        {
            String headerText =
                   "<html><head></head><body><p align=center style='text-align:center'><span style='font-size:22.0pt;font-family:Arial;'>" +
                   "Key Action Statement Profile</span></p><br><br><span style='font-size:12pt;font-family:Arial;'>";

            return headerText;
        }

        public String CreateFooter()
        {
            String footerText = "</span></body></html>";

            return footerText;
        }

        public static void main(String[] args)
        {
            LinkedHashMap   linkedHashMap = new LinkedHashMap();
            String          html =  "<h1>Hello World</h1>";
            
            linkedHashMap.put("1",html);

            // Writes sample.doc with a bold label "1" followed by the heading markup.
            new WriteHTML("sample", linkedHashMap);

        }
    }
