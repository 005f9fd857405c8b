package peldaria.framework.centity;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.lang.reflect.Field;

/**
 * <u>CVo:
 * <br /> <b>Description:</b></u>
 * <br /> Class que se extiende para crear nuevos Vo(Value Object).
 */
public class CVo {

    private String getMethod(Field field) {
        String variable = field.getName();
        // Drops the first two characters of the field name, so "vaNombre" gives "getNombre"; names
        // shorter than two characters throw.
        return "get" + variable.substring(2, variable.length());
    }

    private String setMethod(Field field) {
        String variable = field.getName();
        return "set" + variable.substring(2, variable.length());
    }

    /**
     * Copia los valores de este vo y los coloca en el entity dado por parametro.<br /> <b>Restriccion:</b> Los atributos de ambos objetos deben de tener el mismo nombre y tipo.
     *
     * @return peldaria.framework.centity.CEntity
     * @throws peldaria.framework.error.CException
     */
    public final CEntity createEntity(CEntity objetoEntity) throws CException {
        Class[] tipo = new Class[1];
        Object[] valor = new Object[1];
        try {
            // Only public entity fields, inherited ones included, are copied; each needs a
            // matching getter in this vo.
            Field campos[] = objetoEntity.getClass().getFields();
            for (int i = 0; i < campos.length; i++) {
                //obtengo el tipo de cada atributo.
                tipo[0] = this.getClass().getMethod(getMethod(campos[i])).getReturnType();
                //obtengo el valor de este atributo q se encuentra en el vo.
                valor[0] = this.getClass().getMethod(getMethod(campos[i])).invoke(this);
                //seteo el valor del atributo en el entity.
                objetoEntity.getClass().getMethod(setMethod(campos[i]), tipo).invoke(objetoEntity, valor);
            }
        } catch (Exception ex) {
            // Fields set before a failure stay changed in the entity.
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return objetoEntity;
    }
}
