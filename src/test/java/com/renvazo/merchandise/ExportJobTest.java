/*
 * Downloads the sample import workbook for a new collection and reads it back with Apache POI. The
 * test checks the sheet order and the header row of Categories. It then asks for an unknown
 * collection and expects 404.
 */
package com.renvazo.merchandise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

class ExportJobTest extends MerchandiseTestBase {

	@Test
	void sampleSheetHoldsTheGuidelinesAndAHeaderRowPerSheet() throws Exception {
		long collectionId = createCollection();
		// The bytes are returned as an attachment named SampleImport.xlsx, and the test parses
		// them in memory.
		byte[] sheet = send(get("/export"), collectionId, null).andExpect(status().isOk())
				.andExpect(header().string("Content-Disposition", "attachment; filename=\"SampleImport.xlsx\""))
				.andReturn().getResponse().getContentAsByteArray();
		try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(sheet))) {
			List<String> names = new ArrayList<>();
			// The sheets are compared in workbook order, so any change to that order fails the
			// test.
			workbook.forEach(each -> names.add(each.getSheetName()));
			assertEquals(List.of("Guidelines", "Category_Attributes", "Categories", "Category_Milestones",
					"SiteNavigations", "SiteNavigation_Milestones", "SiteNavigation_Hierarchy"), names);
			List<String> categories = new ArrayList<>();
			workbook.getSheet("Categories").getRow(0).forEach((Cell cell) -> categories.add(cell.getStringCellValue()));
			// Four fixed columns are followed by color and size. These are the category attributes
			// that every new collection is seeded with.
			assertEquals(List.of("Category_ID", "Status", "Visible", "Semantic_ID", "color", "size"), categories);
			assertNotNull(workbook.getSheet("SiteNavigation_Hierarchy").getRow(0));
		}
		// This request is built by hand so it can carry a token that holds only the
		// view-collection privilege, with business 0. Here the unknown collection gives 404 and
		// not the 403 that the project listing gives.
		mvc.perform(get("/export").header("x-collection-id", 999999).header("x-auth-token",
				token(7, 0, 3600, "merchandise/view/collection"))).andExpect(status().isNotFound())
				.andExpect(jsonPath("$.responseCode").value("MECO0000002"));
	}
}
