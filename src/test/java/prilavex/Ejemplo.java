/*
 * Builds a sample data set and passes it to new Excel; ExcelTest reuses the same static factories.
 * similares nests groups, supplier entries and products, and proveedores maps the supplier ids P1
 * to P3 to a column and description. The remaining helpers each create and fill one object.
 */
package prilavex;

import java.util.Arrays;
import java.util.HashMap;

import opus.domain.products.ArticulosSimilares;
import opus.domain.products.Grupo;
import opus.domain.products.GrupoProveedor;
import opus.domain.products.Producto;

/**
 * Ejemplo: dos grupos de articulos similares de tres proveedores, escritos con new Excel(...).
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        // The constructor is called only for its side effect and the instance is dropped;
        // ExcelTest expects the .xls file in the folder printed next.
        new Excel(similares(), proveedores());
        System.out.println("Libro escrito en " + System.getProperty("java.io.tmpdir"));
    }

    static HashMap<String, ProveedorDto> proveedores() {
        // Keys must equal the provId strings used in similares; columns 1 to 3 give each supplier
        // its own column.
        HashMap<String, ProveedorDto> hm = new HashMap<>();
        hm.put("P1", proveedor(1, "Ferreteria Norte"));
        hm.put("P2", proveedor(2, "Distribuidora Sur"));
        hm.put("P3", proveedor(3, "Importadora Este"));
        return hm;
    }

    // Tornillos: costos 5, 3, 3 dan prioridades 3, 1, 1. Tuercas: el mismo articulo U-1 en P1 y P2
    // no cuenta contra si mismo, y P3 no tiene productos.
    static ArticulosSimilares similares() {
        ArticulosSimilares simi = new ArticulosSimilares();
        simi.setGrupos(Arrays.asList(
                grupo("Tornillos", grupoProveedor("P1", producto("A", 5)), grupoProveedor("P2", producto("B", 3)), grupoProveedor("P3", producto("C", 3))),
                grupo("Tuercas", grupoProveedor("P1", producto("U-1", 4)), grupoProveedor("P2", producto("U-1", 2)), grupoProveedor("P3"))));
        return simi;
    }

    static ProveedorDto proveedor(int columna, String descripcion) {
        ProveedorDto dt = new ProveedorDto();
        dt.setColumna(columna);
        dt.setDescripcion(descripcion);
        return dt;
    }

    static Producto producto(String productoId, double costo) {
        Producto p = new Producto();
        p.setProductoId(productoId);
        p.setCosto(costo);
        return p;
    }

    static GrupoProveedor grupoProveedor(String provId, Producto... productos) {
        GrupoProveedor gp = new GrupoProveedor();
        gp.setProvId(provId);
        // With no products the varargs array is empty, so P3 in Tuercas gets an empty list rather
        // than null. Arrays.asList returns a fixed-size list.
        gp.setProductos(Arrays.asList(productos));
        return gp;
    }

    static Grupo grupo(String grupoDsc, GrupoProveedor... proveedores) {
        Grupo gr = new Grupo();
        gr.setGrupoDsc(grupoDsc);
        gr.setProveedores(Arrays.asList(proveedores));
        return gr;
    }
}
