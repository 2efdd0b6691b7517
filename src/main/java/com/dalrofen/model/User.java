/*
 * JPA entity for a user account: a generated id, name fields, user_name, password, status and
 * email. It also holds eagerly fetched many-to-many links to roles and applications. Named queries
 * list every user or select users by email, so email is the lookup key.
 */
package com.dalrofen.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name = "UserListAll", query = "SELECT u FROM User u"),
	@NamedQuery(name = "VerifyExistsUser", query = "SELECT u FROM User u WHERE u.email = :email")
})
public class User {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String name;
	private String lastname;
	private String user_name;
	private String password;
	private String status;
	// VerifyExistsUser matches on this value. The example and the tests give each user a distinct
	// email, so the lookup finds that one row.
	private String email;

	// Both link sets start empty and load with the user, so code that looks a user up can read its
	// roles and applications without another query.
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Rol> roles = new HashSet<Rol>();

	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Application> applications = new HashSet<Application>();

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	// Returns the live set, so adding to it changes this user's links in memory.
	public Set<Rol> getRoles() {
		return roles;
	}

	public void setRoles(Set<Rol> roles) {
		this.roles = roles;
	}

	public Set<Application> getApplications() {
		return applications;
	}

	public void setApplications(Set<Application> applications) {
		this.applications = applications;
	}
}
