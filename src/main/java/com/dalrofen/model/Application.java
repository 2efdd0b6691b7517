/*
 * JPA entity for an application, with an id the database assigns on insert and a name. One named
 * query lists every row; the other selects the rows whose application_name equals a bound
 * parameter.
 */
package com.dalrofen.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name = "AppListAll", query = "SELECT a FROM Application a"),
	@NamedQuery(name = "VerifyExistsApp", query = "SELECT a FROM Application a WHERE a.application_name = :application_name")
})
public class Application {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String application_name;

	public Long getId() {
		return id;
	}

	public String getApplication_name() {
		return application_name;
	}

	public void setApplication_name(String application_name) {
		this.application_name = application_name;
	}
}
