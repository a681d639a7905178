package com.renvazo.merchandise.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.InputStreamResource;

/**
 * Helper to build the sheets, header cells and output of an XLSX workbook
 *
 */
public final class POIHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(POIHelper.class);

    /**
     * Styles of the cells written by this helper
     */
    public enum CellStyle {
        HEADER_REQUIRED
    }

    private POIHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Returns the sheet of that name, created when the workbook has none
     * 
     * @param workBook
     * @param sheetName
     * @return sheet
     */
    public static XSSFSheet createSheet(XSSFWorkbook workBook, String sheetName) {
        LOGGER.debug("### {} {} ###", "createSheet", "Entered");
        // Returning the existing sheet lets callers ask for the same name repeatedly. POI refuses
        // a second sheet with a name already in use.
        XSSFSheet sheet = workBook.getSheet(sheetName);
        if (sheet == null) {
            sheet = workBook.createSheet(sheetName);
        }
        LOGGER.debug("### {} {} ###", "createSheet", "Exit");
        return sheet;
    }

    /**
     * Writes the field name in the cell at the column index, in the given style
     * 
     * @param workBook
     * @param row
     * @param columnIndex
     * @param field
     * @param cellStyle
     * @return cell
     */
    public static XSSFCell createCell(XSSFWorkbook workBook, XSSFRow row, int columnIndex,
            Map.Entry<String, Boolean> field, CellStyle cellStyle) {
        LOGGER.debug("### {} {} ###", "createCell", "Entered");
        XSSFCell cell = row.createCell(columnIndex);
        // Only the entry's key is written; its Boolean value is not read here.
        cell.setCellValue(field.getKey());
        // Each required header cell gets a new font and style, and a workbook holds only a limited
        // number of styles. Any other style, or null, leaves the cell unstyled.
        if (cellStyle == CellStyle.HEADER_REQUIRED) {
            Font font = workBook.createFont();
            font.setBold(true);
            XSSFCellStyle style = workBook.createCellStyle();
            style.setFont(font);
            cell.setCellStyle(style);
        }
        LOGGER.debug("### {} {} ###", "createCell", "Exit");
        return cell;
    }

    /**
     * Writes the workbook into a resource
     * 
     * @param workBook
     * @return workbook resource
     * @throws IOException
     */
    public static InputStreamResource writeWorkBook(XSSFWorkbook workBook) throws IOException {
        LOGGER.debug("### {} {} ###", "writeWorkBook", "Entered");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        workBook.write(outputStream);
        // The workbook is closed here, so the caller cannot use it afterwards.
        workBook.close();
        LOGGER.debug("### {} {} ###", "writeWorkBook", "Exit");
        // The whole file is held in memory. An InputStreamResource can be read only once.
        return new InputStreamResource(new ByteArrayInputStream(outputStream.toByteArray()));
    }
}
