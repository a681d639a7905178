/*
 * Builds an XLSX export on top of a classpath template. The template workbook is loaded, then each
 * map entry adds a sheet named by its key with a header row written from the entry's field map.
 * Header columns are auto-sized, and POIHelper turns the workbook into the returned stream
 * resource. Sheet and column order follow the iteration order of the maps passed in.
 */
package com.renvazo.merchandise.util;

import com.renvazo.core.validation.ValidateException;
import com.renvazo.merchandise.constant.MerchandiseResponseCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.InputStreamResource;

/**
 * 
 * The SpreadSheetGenerator is used for to generate XLSX sheet
 * 
 *
 */
public class SpreadSheetGenerator {

    private static final String CONST_METHOD_EXPORT_CATALOG_SHEET = "exportCatalogSheet";

    private static final Logger LOGGER                            = LoggerFactory.getLogger(SpreadSheetGenerator.class);

    /**
     * Generates workbook with workSheets
     * 
     * @param sheetList
     * @return workbook resource
     * @throws IOException
     */
    public InputStreamResource exportMerchandiseSheet(Map<String, Map<String, Boolean>> sheetList) throws IOException {

        LOGGER.debug("### {} {} ###", CONST_METHOD_EXPORT_CATALOG_SHEET, "Entered");

        XSSFWorkbook workBook = null;
        try {
            // Workbook is based on the bundled Guidelines.xlsx template
            InputStream fis = SpreadSheetGenerator.class.getClassLoader().getResourceAsStream("Guidelines.xlsx");
            // A template that cannot be read is reported as a ValidateException with the
            // export-sheet-not-found code, keeping the IOException as its cause.
            workBook = new XSSFWorkbook(fis);
        } catch (IOException e) {
            throw new ValidateException(MerchandiseResponseCode.ERROR_EXPORT_SHEET_NOT_FOUND.getCode(), e.getMessage(), e);
        }
        for (Map.Entry<String, Map<String, Boolean>> entry : sheetList.entrySet()) {
            /**
             * Create the workSheets
             */
            XSSFSheet sheet = POIHelper.createSheet(workBook, entry.getKey());
            /**
             * Create the header row
             */
            createHeaderRow(workBook, sheet, entry.getValue());
            /**
             * Adjusts the column width to fit the contents
             */
            if (sheet.getPhysicalNumberOfRows() > 0) {
                Row row = sheet.getRow(0);
                for (Iterator<Cell> cellIterator = row.cellIterator(); cellIterator.hasNext();) {
                    Cell cell = cellIterator.next();
                    int columnIndex = cell.getColumnIndex();
                    sheet.autoSizeColumn(columnIndex);
                }
            }

        }
        LOGGER.debug("### {} {} ###", CONST_METHOD_EXPORT_CATALOG_SHEET, "Exit");
        // The workbook still holds the template's own sheets alongside the new ones when it is
        // written out.
        return POIHelper.writeWorkBook(workBook);
    }

    /**
     * Create header row from the field list
     * 
     * @param workBook
     * @param sheet
     * @param fieldList
     * @return number of header cells
     */
    private static short createHeaderRow(XSSFWorkbook workBook, XSSFSheet sheet, Map<String, Boolean> fieldList) {
        final String methodName = "createHeaderRow";
        LOGGER.debug("### {} {} ###", methodName, "Entered");
        short index = 0;
        // The header always goes in row 0, which the caller relies on when auto-sizing.
        XSSFRow rowHeader = sheet.createRow(index);
        for (Map.Entry<String, Boolean> entry : fieldList.entrySet()) {
            // Each field becomes one cell at the next column index; every header cell gets the
            // HEADER_REQUIRED style, and the whole entry, its Boolean included, is passed along
            // for the cell.
            POIHelper.createCell(workBook, rowHeader, index, entry, POIHelper.CellStyle.HEADER_REQUIRED);
            index++;
        }
        LOGGER.debug("### {} {} ###", methodName, "Exit");
        // The count returned equals the number of entries in the field map.
        return index;
    }
}
