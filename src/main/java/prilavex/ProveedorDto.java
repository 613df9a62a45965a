/*
 * Supplier display data: a column index and a description. In ExcelTest, the description is the
 * header text at that column index.
 */
package prilavex;

public class ProveedorDto {

    private int columna;
    private String descripcion;

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
