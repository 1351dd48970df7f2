package userinfo;

/**
 * The user as a login leaves them: account, hashed password, token and the kind of account.
 */
public class BaseUserInfo {
    private String userName;
    private String password;
    /**
     * The kind of account name: 0 for e-mail, 6 for phone.
     */
    private int idType;
    private String token;
    /**
     * Strings start null, and numbers and flags start at 0 and false, until a setter is called.
     */
    private boolean newUser;
    private String email;
    private String userId;
    private int userType;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The value is not checked against 0 or 6; any int is stored.
     */
    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
