/*
 * Opens its own HSQLDB in-memory database over plain JDBC, separate from BancoDados. It builds a
 * parent table with a unique name and a child table with a foreign key, seeded with one parent and
 * one child pointing to it. Each test makes one statement violate a constraint, wraps the
 * SQLException in the Hibernate JDBCException that the two classifiers take, and checks that
 * exactly one of them recognises it.
 */
package br.gov.sc.tce.esfinge.model.framework.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import net.sf.hibernate.JDBCException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * isUniqueError e isForeignKeyError reconhecem os códigos reais do HSQLDB 1.8
 * (chave única, registro ainda referenciado, referência a registro que não existe).
 */
public class SfingeBusinessDAOErroTest
{
	private static Connection conexao = null;

	@BeforeClass
	public static void criarTabelas() throws Exception
	{
		Class.forName("org.hsqldb.jdbcDriver");
		conexao = DriverManager.getConnection("jdbc:hsqldb:mem:kerneltest", "sa", "");
		Statement st = conexao.createStatement();
		st.execute("create table Pai (identificador integer primary key, nome varchar(10), constraint UK_PAI unique (nome))");
		st.execute("create table Filho (identificador integer primary key, identificadorPai integer,"
				+ " constraint FK_FILHO foreign key (identificadorPai) references Pai (identificador))");
		// The tests rely on this pair: Pai 1 named 'a', and Filho 1 pointing to it. Every test
		// statement fails, so these rows stay the same whatever order the tests run in.
		st.execute("insert into Pai values (1, 'a')");
		st.execute("insert into Filho values (1, 1)");
		st.close();
	}

	@AfterClass
	public static void fechar() throws Exception
	{
		// Shutting down discards the in-memory database, so a later class that opens the same URL
		// starts empty.
		conexao.createStatement().execute("shutdown");
		conexao.close();
	}

	private static JDBCException erro(String sql)
	{
		try
		{
			conexao.createStatement().execute(sql);
		}
		catch (SQLException e)
		{
			return new JDBCException("x", e);
		}
		// fail throws, so the return after it only satisfies the compiler.
		fail("o comando não falhou: " + sql);
		return null;
	}

	@Test
	public void chaveUnicaRepetida()
	{
		// The name 'a' already exists, which violates UK_PAI.
		JDBCException e = erro("insert into Pai values (2, 'a')");
		assertTrue(SfingeBusinessDAO.isUniqueError(e));
		assertFalse(SfingeBusinessDAO.isForeignKeyError(e));
	}

	@Test
	public void registroAindaReferenciado()
	{
		// Filho 1 still points to Pai 1, so the delete breaks FK_FILHO from the parent side.
		JDBCException e = erro("delete from Pai where identificador = 1");
		assertTrue(SfingeBusinessDAO.isForeignKeyError(e));
		assertFalse(SfingeBusinessDAO.isUniqueError(e));
	}

	@Test
	public void referenciaSemRegistro()
	{
		// There is no Pai with identifier 9, so the insert breaks FK_FILHO from the child side.
		JDBCException e = erro("insert into Filho values (2, 9)");
		assertTrue(SfingeBusinessDAO.isForeignKeyError(e));
		assertFalse(SfingeBusinessDAO.isUniqueError(e));
	}
}
