/*
 * Read-only copy of a vo.User with snake_case field names. It is filled only by the constructor
 * and exposed through getters, with no setters. The constructor calls toString on the source's
 * type, login type and gender, so each of those must be non-null or construction throws
 * NullPointerException. The id field is never assigned here.
 */
package com.belsania.lab4physics.integration.model.microsoft;

public class User {

    private String gender;
    private String address;
    private String last_name;
    private String password;
    private String email;
    private String institute;
    private String language;
    private String type;
    private String first_name;
    private String id;
    private String login_type;
    private String birthday;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getInstitute() {
        return institute;
    }

    public String getLanguage() {
        return language;
    }

    public String getType() {
        return type;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The password is copied from getRenderPassword, and the institute field is filled from
     * getInstitution.
     */
    public User(com.belsania.lab4physics.integration.model.vo.User user) {
        this.first_name = user.getFirstName();
        this.last_name = user.getLastname();
        this.password = user.getRenderPassword();
        this.email = user.getEmail();
        this.institute = user.getInstitution();
        this.language = user.getLanguage();
        this.type = user.getType().toString();
        this.login_type = user.getLoginType().toString();
        this.birthday = user.getBirthday();
        this.gender = user.getGender().toString();
    }
}
