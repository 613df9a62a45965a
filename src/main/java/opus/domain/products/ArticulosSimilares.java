/*
 * Top of the similar-articles data: a list of groups, null until set.
 */
package opus.domain.products;

import java.util.List;

public class ArticulosSimilares {

    private List<Grupo> grupos;

    public List<Grupo> getGrupos() {
        return grupos;
    }

    public void setGrupos(List<Grupo> grupos) {
        this.grupos = grupos;
    }
}
