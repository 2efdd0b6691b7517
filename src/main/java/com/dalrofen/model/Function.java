/*
 * JPA entity for a function, holding a generated id and a name; its one named query lists every
 * row.
 */
package com.dalrofen.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name = "FunctionListAll", query = "SELECT f FROM Function f")
public class Function {

	/**
	 * Null until the entity is persisted, because with IDENTITY the database assigns the value on
	 * insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String function_name;

	public Long getId() {
		return id;
	}

	public String getFunction_name() {
		return function_name;
	}

	public void setFunction_name(String function_name) {
		this.function_name = function_name;
	}
}
