/*
 * Checks the workbook that new Excel writes for the sample data. Each test points java.io.tmpdir
 * at a fresh temporary folder and restores it afterwards, so the file lands in an isolated place.
 * The first test reopens the .xls with POI and checks the file name, sheet name, title, header and
 * priority rows. The second expects NullPointerException for a supplier id missing from the map.
 */
package prilavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import opus.domain.products.ArticulosSimilares;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    private String tmpdir;

    @Before
    public void apuntoTmpdir() {
        tmpdir = System.getProperty("java.io.tmpdir");
        // The test looks for the file in this folder, so the property must be set before new Excel
        // runs.
        System.setProperty("java.io.tmpdir", carpeta.getRoot().getPath());
    }

    @After
    public void restauroTmpdir() {
        // The property is JVM-wide, so leaving it pointed at the deleted folder would affect later
        // tests.
        System.setProperty("java.io.tmpdir", tmpdir);
    }

    @Test
    public void escribeElLibroDePrioridades() throws Exception {
        new Excel(Ejemplo.similares(), Ejemplo.proveedores());

        Date hoy = new Date();
        // The file name uses d and M without padding, while the sheet name below uses padded
        // ddMMyyyy, so both patterns are needed.
        String nombre = "ArticulosSimilaresProveedor" + new SimpleDateFormat("dMyyyy").format(hoy);
        File[] xls = carpeta.getRoot().listFiles((d, n) -> n.startsWith(nombre) && n.endsWith(".xls"));
        // The folder is fresh for each test, so exactly one matching file is expected.
        assertEquals(1, xls.length);
        try (FileInputStream in = new FileInputStream(xls[0]); HSSFWorkbook libro = new HSSFWorkbook(in)) {
            HSSFSheet hoja = libro.getSheetAt(0);
            assertEquals("PRIORIDAD" + new SimpleDateFormat("ddMMyyyy").format(hoy), hoja.getSheetName());
            assertEquals("Prioridad de compra " + new SimpleDateFormat("dd/MM/yyyy").format(hoy), hoja.getRow(0).getCell(0).getStringCellValue());
            assertEquals(18, hoja.getRow(0).getCell(0).getCellStyle().getFont(libro).getFontHeightInPoints());
            assertEquals(1, hoja.getNumMergedRegions());
            // The title is the single merged region, covering columns A to E of the first row.
            assertEquals("A1:E1", hoja.getMergedRegion(0).formatAsString());

            HSSFRow cabezal = hoja.getRow(2);
            // The header sits in row index 2, each description at the cell index given by its
            // ProveedorDto column.
            assertEquals(Arrays.asList("Ferreteria Norte", "Distribuidora Sur", "Importadora Este"),
                    Arrays.asList(cabezal.getCell(1).getStringCellValue(), cabezal.getCell(2).getStringCellValue(), cabezal.getCell(3).getStringCellValue()));

            HSSFRow tornillos = hoja.getRow(3);
            // Each cell holds the priority, then the article id, joined by " - ".
            assertEquals(Arrays.asList("Tornillos", "3 - A", "1 - B", "1 - C"),
                    Arrays.asList(tornillos.getCell(0).getStringCellValue(), tornillos.getCell(1).getStringCellValue(), tornillos.getCell(2).getStringCellValue(), tornillos.getCell(3).getStringCellValue()));
            HSSFRow tuercas = hoja.getRow(4);
            // Both U-1 entries rank 1. The empty P3 entry produces no cell, and no row follows the
            // last group.
            assertEquals(Arrays.asList("Tuercas", "1 - U-1", "1 - U-1"),
                    Arrays.asList(tuercas.getCell(0).getStringCellValue(), tuercas.getCell(1).getStringCellValue(), tuercas.getCell(2).getStringCellValue()));
            assertNull(tuercas.getCell(3));
            assertNull(hoja.getRow(5));
        }
    }

    @Test
    public void proveedorFueraDelMapaFalla() {
        ArticulosSimilares simi = new ArticulosSimilares();
        simi.setGrupos(Arrays.asList(Ejemplo.grupo("Arandelas", Ejemplo.grupoProveedor("P9", Ejemplo.producto("X", 1)))));

        // P9 has no entry in the supplier map, so the constructor fails instead of skipping that
        // group.
        assertThrows(NullPointerException.class, () -> new Excel(simi, Ejemplo.proveedores()));
    }
}
