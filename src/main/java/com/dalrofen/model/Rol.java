/*
 * JPA entity for a role, holding a generated id and a name. Its named queries list every role or
 * select the roles whose rol_name matches a parameter.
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
	@NamedQuery(name = "RolListAll", query = "SELECT r FROM Rol r"),
	@NamedQuery(name = "VerifyExistsRol", query = "SELECT r FROM Rol r WHERE r.rol_name = :rol_name")
})
public class Rol {

	// Null until persisted; the database fills it on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String rol_name;

	public Long getId() {
		return id;
	}

	public String getRol_name() {
		return rol_name;
	}

	public void setRol_name(String rol_name) {
		this.rol_name = rol_name;
	}
}
