/*
 * Holds one letterhead as an ActiveAndroid model: save() and delete() write and remove its
 * database row, and getId() gives the key that screens pass as "letterhead_id". The twelve text
 * setters pass null through text(), which keeps the never-null rule, and return this so calls
 * chain, as in new Letterhead().setCompanyname(...). The logo, body and template setters return
 * void instead. equals and hashCode cover the id and every field, and LetterheadLongClickListener
 * relies on them to drop a row from its list.
 */
package com.jalvolix.letterhead.models;

import com.activeandroid.Model;

import java.util.Objects;

/**
 * One saved letterhead: the contact details, title, logo, body text and template number. Every
 * String field except bodytext starts as "" and is never null, since callers test it with
 * isEmpty().
 */
public class Letterhead extends Model {
    private String name = "";
    private String designation = "";
    private String companyname = "";
    private String address = "";
    private String phoneone = "";
    private String phonetwo = "";
    private String fax = "";
    private String taxnumber = "";
    private String website = "";
    private String email = "";
    private String titleId = "";
    private String logo = "";
    /**
     * No default and no null mapping, which is why equals and hashCode compare it with
     * Objects.equals.
     */
    private String bodytext;
    private int letterheadtype;

    public Letterhead() {
        super();
    }

    /**
     * Maps null to "". For example, setFax(null) stores "", so getFax().isEmpty() returns true
     * instead of throwing.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    public String getName() {
        return name;
    }

    public Letterhead setName(String name) {
        this.name = text(name);
        return this;
    }

    public String getDesignation() {
        return designation;
    }

    public Letterhead setDesignation(String designation) {
        this.designation = text(designation);
        return this;
    }

    public String getCompanyname() {
        return companyname;
    }

    public Letterhead setCompanyname(String companyname) {
        this.companyname = text(companyname);
        return this;
    }

    public String getAddress() {
        return address;
    }

    public Letterhead setAddress(String address) {
        this.address = text(address);
        return this;
    }

    public String getPhoneone() {
        return phoneone;
    }

    public Letterhead setPhoneone(String phoneone) {
        this.phoneone = text(phoneone);
        return this;
    }

    public String getPhonetwo() {
        return phonetwo;
    }

    public Letterhead setPhonetwo(String phonetwo) {
        this.phonetwo = text(phonetwo);
        return this;
    }

    public String getFax() {
        return fax;
    }

    public Letterhead setFax(String fax) {
        this.fax = text(fax);
        return this;
    }

    public String getTaxnumber() {
        return taxnumber;
    }

    public Letterhead setTaxnumber(String taxnumber) {
        this.taxnumber = text(taxnumber);
        return this;
    }

    public String getWebsite() {
        return website;
    }

    public Letterhead setWebsite(String website) {
        this.website = text(website);
        return this;
    }

    public String getEmail() {
        return email;
    }

    public Letterhead setEmail(String email) {
        this.email = text(email);
        return this;
    }

    /** The title the user gave the letterhead; "" until one is given. */
    public String getTitleId() {
        return titleId;
    }

    public Letterhead setTitleId(String titleId) {
        this.titleId = text(titleId);
        return this;
    }

    /** The logo's file URI, or "" when there is no logo. */
    public String getLogo() {
        return logo;
    }

    /** Void so that Kotlin callers can write {@code letterhead.logo = ""}. */
    public void setLogo(String logo) {
        // Still maps null to "", like the chaining setters.
        this.logo = text(logo);
    }

    /** The HTML body of the letter, or null when none was written. */
    public String getBodytext() {
        return bodytext;
    }

    public void setBodytext(String bodytext) {
        // Stored as given, null included; EditorTest stores HTML such as <p>New</p> here.
        this.bodytext = bodytext;
    }

    /** The template number (1..23; 0 until one is chosen). */
    public int getLetterheadtype() {
        return letterheadtype;
    }

    public void setLetterheadtype(int letterheadtype) {
        // No range check is made, so any int is stored and callers must keep to the template
        // numbers.
        this.letterheadtype = letterheadtype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Letterhead)) return false;
        final Letterhead other = (Letterhead) o;
        // Objects.equals matches two ids when both are null, so in that case only the fields
        // decide. The text fields can use plain equals because they are never null.
        return Objects.equals(getId(), other.getId())
                && name.equals(other.name)
                && designation.equals(other.designation)
                && companyname.equals(other.companyname)
                && address.equals(other.address)
                && phoneone.equals(other.phoneone)
                && phonetwo.equals(other.phonetwo)
                && fax.equals(other.fax)
                && taxnumber.equals(other.taxnumber)
                && website.equals(other.website)
                && email.equals(other.email)
                && titleId.equals(other.titleId)
                && logo.equals(other.logo)
                && Objects.equals(bodytext, other.bodytext)
                && letterheadtype == other.letterheadtype;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. Every setter changes the
        // hash, so an object must not be edited while it sits in a hash-based set or map.
        return Objects.hash(getId(), name, designation, companyname, address, phoneone, phonetwo,
                fax, taxnumber, website, email, titleId, logo, bodytext, letterheadtype);
    }
}
