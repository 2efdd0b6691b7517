/*
 * Create, read, update, delete and email lookup for User entities. Each method uses the Session
 * field, calling startEMF first and stopEMF after its work succeeds. Writes happen inside a
 * transaction that is rolled back on exception. Errors are printed, and callers receive null or a
 * normal return instead of an exception.
 */
package com.dalrofen.service;

import com.dalrofen.model.User;
import com.dalrofen.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_User implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private Session s = new Session();

    public Service_User() {}

    public List<User> getAll() {
    	List<User> listUsers = null;
    	try {
    		s.startEMF();
    		// Named query UserListAll. If it throws, null is returned instead of a list.
    		TypedQuery<User> q = s.getEm().createNamedQuery("UserListAll", User.class);
    		listUsers = q.getResultList();
    		if (listUsers == null) {
                System.out.println("No existe ningún usuario");
                }
    		s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible mostrar todos los usuarios "+e);
    	}
        return listUsers;
	}
    
    public User createUser(User user) {
        try {
        	s.startEMF();
        	s.getEm().getTransaction().begin();
            s.getEm().persist(user);
            // Flushing before commit makes insert failures surface inside the try, so the catch
            // rolls back and returns null.
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible insertar el usuario "+e);
            s.getEm().getTransaction().rollback();
            return null;
        }
        return user;
    }
    
    /**
     * Not guarded by try. An unknown id prints a message and returns null.
     */
    public User findUser(Long id) {
    	s.startEMF();
    	User user = s.getEm().find(User.class, id);
		if (user == null) {
        System.out.println("El usuario buscado no existe.");
        }
		s.stopEMF();
		return user;
    }
    
    public void updateUser(long id, String name, String lastname, String username, String password, String status) {
    	User user = null;
    	try {
    		s.startEMF();
    		s.getEm().getTransaction().begin();
        	// Every one of the five fields is overwritten with the given argument, including null
        	// values. The entity is managed inside the transaction, so flush writes the changes.
        	// An unknown id makes the first setter throw, and the catch rolls back.
        	user = s.getEm().find(User.class, id);
        	user.setName(name);
        	user.setLastname(lastname);
        	user.setUser_name(username);
        	user.setPassword(password);
        	user.setStatus(status);
        	s.getEm().persist(user);
        	s.getEm().flush();
        	s.getEm().getTransaction().commit();
        	s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible actualizar el usuario "+e);
        	s.getEm().getTransaction().rollback();
    	}
    }
    
    public void removeUser(Long id) {
    	User user = null;
        try {
            s.startEMF();
            s.getEm().getTransaction().begin();
            user = s.getEm().find(User.class, id);
            // An unknown id hands null to remove, which fails and triggers the rollback.
            s.getEm().remove(user);
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible eliminar el usuario "+e);
            s.getEm().getTransaction().rollback();
        }
    }
    
    public User verifyExists(String email){
    	List<User> listUsers = null;
    	try {    		
    		s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<User> q = s.getEm().createNamedQuery("VerifyExistsUser", User.class);
			// Binds the email parameter of the named query VerifyExistsUser. The lookup is by
			// email, not by user name.
			listUsers = q.setParameter("email", email).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las usuario "+e);
		}
      // Returns the first user found for the email, or null when none match or the query threw.
      return listUsers == null || listUsers.isEmpty() ? null : listUsers.get(0);
    }
}
