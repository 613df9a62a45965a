/*
 * Builds an .xls sheet that ranks, for each product group, the first product each supplier lists
 * by cost. It saves the sheet in the temp directory and opens it with the desktop's default
 * application when that is supported. The constructor does all the work at once: it creates
 * styles, titulos writes the title and supplier headers, datos writes one row per group, and
 * getAuxi computes the ranks. Each supplier's columna in the shared map places both its header
 * cell and its data cells, so headers and data line up.
 */
package prilavex;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import opus.domain.products.ArticulosSimilares;
import opus.domain.products.Grupo;
import opus.domain.products.GrupoProveedor;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.util.CellRangeAddress;

public class Excel {

    private HSSFWorkbook libro;
    private HSSFFont fuente;
    private HSSFFont fuente2;
    private HSSFFont fuenteEsp;
    private HSSFSheet hoja;
    private HSSFFont fuentecabezal;
    private HSSFCellStyle estiloCabezal;
    private HSSFCellStyle estiloCabezal2;
    private HSSFCellStyle estiloCabezalEsp;
    private HSSFCellStyle estiloFecha;
    private HSSFCellStyle estiloTitulo;
    private HSSFCellStyle estiloNumero;
    /**
     * formater gives the title date; formater2 has no slashes, which Excel does not allow in sheet
     * names, so the sheet name uses it.
     */
    private SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat formater2 = new SimpleDateFormat("ddMMyyyy");
    private ArticulosSimilares simi;
    /**
     * Keyed by supplier id, the same key that getColumna looks up with a group supplier's provId.
     */
    private HashMap<String, ProveedorDto> hm;

    /**
     * Everything, including writing the file and opening it, happens during construction, so any
     * I/O or desktop failure is thrown from here.
     */
    public Excel(ArticulosSimilares simi, HashMap<String, ProveedorDto> hm) throws Exception{
        this.simi = simi;
        this.hm = hm;
        imprimo();
    }

    private void imprimo() throws Exception{
        libro = new HSSFWorkbook();
        // The sheet name is PRIORIDAD followed by eight digits for day, month and year.
        hoja = libro.createSheet("PRIORIDAD" + formater2.format(new Date()));
        fuente = libro.createFont();
        fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        fuente.setColor(HSSFColor.WHITE.index);
        estiloCabezal = libro.createCellStyle();
        estiloCabezal.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        estiloCabezal.setFillForegroundColor(HSSFColor.BLACK.index);
        estiloCabezal.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        estiloCabezal.setFont(fuente);
        fuente2 = libro.createFont();
        fuente2.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        fuente2.setColor(HSSFColor.BLACK.index);
        estiloCabezal2 = libro.createCellStyle();
        estiloCabezal2.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        estiloCabezal2.setFillForegroundColor(new HSSFColor.GREY_25_PERCENT().getIndex());
        estiloCabezal2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        estiloCabezal2.setFont(fuente2);
        fuenteEsp = libro.createFont();
        fuenteEsp.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        fuenteEsp.setFontHeightInPoints((short) 18);
        fuenteEsp.setColor(HSSFColor.WHITE.index);
        estiloCabezalEsp = libro.createCellStyle();
        estiloCabezalEsp.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        estiloCabezalEsp.setFillForegroundColor(HSSFColor.BLACK.index);
        estiloCabezalEsp.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
        estiloCabezalEsp.setFont(fuenteEsp);
        estiloNumero = libro.createCellStyle();
        estiloNumero.setDataFormat(libro.createDataFormat().getFormat("0.00"));
        titulos();
        datos();
        // Sizing runs after the titles and data are written, because it measures the cells that
        // already exist; columns 35 and beyond keep the default width.
        for(int i=0;i < 35;i++){
            hoja.autoSizeColumn(i);
        }
        Calendar cal1 = Calendar.getInstance();
        // The parts are joined without padding or separators, so
        // different moments can give the same name and overwrite an earlier file.
        String nomarch = System.getProperty("java.io.tmpdir") + "/ArticulosSimilaresProveedor" + cal1.get(Calendar.DAY_OF_MONTH) + (cal1.get(Calendar.MONTH) + 1) + cal1.get(Calendar.YEAR) + cal1.get(Calendar.HOUR) + cal1.get(Calendar.MINUTE) + cal1.get(Calendar.SECOND) + ".xls";
        // try-with-resources closes the stream, so the file is complete before the desktop opens
        // it.
        try (FileOutputStream elFichero = new FileOutputStream(nomarch)) {
            libro.write(elFichero);
        }
        // Without desktop support, for example when headless, the file is only left in the temp
        // directory.
        if(Desktop.isDesktopSupported()) {
            Desktop desk = Desktop.getDesktop();
            if(desk.isSupported(Desktop.Action.OPEN)) {
                desk.open(new File(nomarch));
            }
        }

    }

    private void titulos(){
        HSSFRow filaCabezal = hoja.createRow(0);
        HSSFCell tit = filaCabezal.createCell(0);
        tit.setCellValue("Prioridad de compra " + formater.format(new Date()));
        tit.setCellStyle(estiloCabezalEsp);
        // The title spans columns 0 to 4 of row 0, and row 1 stays empty as a spacer.
        hoja.addMergedRegion(new CellRangeAddress(0,0,0,4));
        filaCabezal = hoja.createRow(2);
        // Headers go in row 2, one per map entry at that supplier's column; datos fills rows from
        // 3 down.
        Iterator<String>regs = hm.keySet().iterator();
        while(regs.hasNext()){
            String clave = regs.next();
            ProveedorDto pr = hm.get(clave);

            tit = filaCabezal.createCell(pr.getColumna());
            tit.setCellValue(pr.getDescripcion());
            tit.setCellStyle(estiloCabezal2);
        }
    }
    private void datos() throws Exception{

        int fila = 3;
        if(simi != null && simi.getGrupos() != null) {
            for (Grupo gr : simi.getGrupos()) {
                HSSFRow filaCabezal = hoja.createRow(fila);
                HSSFCell tit = filaCabezal.createCell(0);
                tit.setCellValue(gr.getGrupoDsc());
                // Cells are written only for suppliers that have products; the other supplier
                // columns in this row stay empty.
                ArrayList<AuxiDto>auxi = getAuxi(gr);
                for (AuxiDto aa : auxi){
                    tit = filaCabezal.createCell(aa.getColumna());
                    // A cell reads like "2 - A12", meaning rank 2 for article A12.
                    tit.setCellValue(aa.getPrioridad() + " - " + aa.getArticuloId()  );
                }
                fila++;
            }
        }
    }
    private ArrayList<AuxiDto> getAuxi(Grupo gr){
        ArrayList<AuxiDto>auxi = new ArrayList<>();
        if(gr.getProveedores() != null){
            for(GrupoProveedor pr : gr.getProveedores()){
                // Only a supplier's first product counts; a null or empty product list gives no
                // entry.
                if(pr.getProductos() != null && pr.getProductos().size() > 0) {
                    AuxiDto aa = new AuxiDto();
                    aa.setArticuloId(pr.getProductos().get(0).getProductoId());
                    // Every provId must be a key of hm, or the lookup gives null and getColumna
                    // throws NullPointerException, which ends the whole export.
                    aa.setColumna(getColumna(pr.getProvId()));
                    aa.setCosto(pr.getProductos().get(0).getCosto());
                    aa.setPrioridad(0);
                    auxi.add(aa);
                }
            }
        }
        // prioridad = 1 + cantidad de articulos distintos con menor costo
        if(auxi.size() > 0) {
            // Example with costs X:A=10, Y:B=5, Z:A=4. X's A only beats B, so it gets rank 2. B
            // beats nothing, so it gets 1. Z's A gets 1 too, since same-article entries are
            // skipped and tied costs do not raise the rank.
            for (AuxiDto aa : auxi){
                int prio = 1;
                for (AuxiDto aa2 : auxi){
                    if(!aa2.getArticuloId().equals(aa.getArticuloId())){
                        if(aa.getCosto() > aa2.getCosto()) prio += 1;
                    }
                }
                aa.setPrioridad(prio);
            }
        }
    return auxi;
    }
    private int getColumna(String proveedorId){
        ProveedorDto dt = hm.get(proveedorId);
        return dt.getColumna();
    }
}
