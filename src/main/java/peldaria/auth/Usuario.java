package peldaria.auth;

/**
 * Usuario de la aplicación: su número (usr_id) y el rol con el que ingresó.
 */
public class Usuario {

    private int usrNum;
    private String rol;

    public Usuario() {
    }

    public Usuario(int usrNum, String rol) {
        this.usrNum = usrNum;
        this.rol = rol;
    }

    public int getUsrNum() {
        return usrNum;
    }

    public void setUsrNum(int usrNum) {
        this.usrNum = usrNum;
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }
}
